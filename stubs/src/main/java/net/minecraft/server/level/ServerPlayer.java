// Stand-in for Minecraft's ServerPlayer: the player as the server holds it.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, UUID uuid, Component name) {
		super(level, uuid, name);
	}
}
