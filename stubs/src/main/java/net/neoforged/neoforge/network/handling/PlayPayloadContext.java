// Stand-in for NeoForge 20.4's PlayPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;

public record PlayPayloadContext(IPacketHandler packetHandler, PacketFlow flow, ISynchronizedWorkHandler workHandler) {
}
