// Stand-in for NeoForge 20.4's PacketDistributor: PLAYER sends to that player's client, the one
// client of the stand-in when its player is that one.
package net.neoforged.neoforge.network;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> {
		Minecraft minecraft = Minecraft.getInstance();
		return payload -> {
			// Payloads for any other player are dropped here; NeoForge sends them over that
			// player's own connection.
			if (minecraft.player != null && minecraft.player.getUUID().equals(player.getUUID()))
				NetworkRegistry.sendToClient(payload);
		};
	});

	private final Function<T, Consumer<CustomPacketPayload>> targets;

	private PacketDistributor(Function<T, Consumer<CustomPacketPayload>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(T input) {
		return new PacketTarget(targets.apply(input));
	}

	public static class PacketTarget {
		private final Consumer<CustomPacketPayload> sender;

		PacketTarget(Consumer<CustomPacketPayload> sender) {
			this.sender = sender;
		}

		public void send(CustomPacketPayload... payloads) {
			for (CustomPacketPayload payload : payloads)
				sender.accept(payload);
		}
	}
}
