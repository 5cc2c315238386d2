// Stand-in for Minecraft's ClientLevel: the client's copy of the level; it has no server.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceLocation dimension) {
		super(true, dimension);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}
}
