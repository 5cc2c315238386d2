// Stand-in for NeoForge's IPacketHandler: the connection a payload came over.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.Component;

public interface IPacketHandler {
	void disconnect(Component reason);
}
