// Stand-in for Minecraft's integrated server: its levels by dimension and its commands.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class MinecraftServer {
	public static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");
	public static final ResourceLocation NETHER = new ResourceLocation("the_nether");
	private final Commands commands = new Commands();
	private final Map<ResourceLocation, ServerLevel> levels = new LinkedHashMap<>();

	public MinecraftServer() {
		levels.put(OVERWORLD, new ServerLevel(this, OVERWORLD));
		levels.put(NETHER, new ServerLevel(this, NETHER));
	}

	public Commands getCommands() {
		return commands;
	}

	public Commands m_129892_() {
		return getCommands();
	}

	public ServerLevel getLevel(ResourceLocation dimension) {
		return levels.get(dimension);
	}

	public ServerLevel overworld() {
		return getLevel(OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	/** The player with that UUID in any level, as the server's player list finds it. */
	public ServerPlayer getPlayer(UUID uuid) {
		for (ServerLevel level : levels.values()) {
			for (Player player : level.players()) {
				if (player instanceof ServerPlayer serverPlayer && player.getUUID().equals(uuid))
					return serverPlayer;
			}
		}
		return null;
	}

	/** Ticks every entity of every level once. */
	public void tickChildren() {
		for (ServerLevel level : levels.values())
			level.entities.forEach(e -> e.tick());
	}
}
