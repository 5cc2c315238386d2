// Stand-in for Minecraft's CommandSourceStack: who runs a command, where and with what permission.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final int permissionLevel;
	private final String textName;
	@Nullable
	private final Entity entity;

	/**
	 * Drops the source, position, rotation, level, display name and server, which Minecraft's
	 * class keeps and returns.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.entity = entity;
	}

	public String getTextName() {
		return textName;
	}

	public int getPermissionLevel() {
		return permissionLevel;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}
}
