// Stand-in for Minecraft's client: its level, its copy of the player, no screen open, and the key
// mappings registered in its options.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	public LocalPlayer f_91074_;
	/** The open screen; the stand-in opens none. */
	public Object screen;
	public Object f_91080_;
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	/** Why the connection to the server was closed, if it was. */
	public Component disconnectReason;
	private MinecraftServer singleplayerServer;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public static Minecraft m_91087_() {
		return getInstance();
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setSingleplayerServer(MinecraftServer server) {
		this.singleplayerServer = server;
	}

	public void setPlayer(ClientLevel level, LocalPlayer player) {
		this.level = level;
		this.player = player;
		this.f_91074_ = player;
	}

	/** A press and release of the key: each mapping bound to it is clicked, set down, then up. */
	public void pressKey(int keyCode) {
		for (KeyMapping mapping : keyMappings) {
			if (mapping.getKey() == keyCode) {
				mapping.click();
				mapping.m_7249_(true);
				mapping.m_7249_(false);
			}
		}
	}
}
