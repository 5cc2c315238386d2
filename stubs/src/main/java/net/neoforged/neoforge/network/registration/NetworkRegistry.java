// Stand-in for NeoForge's NetworkRegistry: the payloads registered by id. A payload is written
// with write(), read back with its id's reader and handled on the receiving side; the stand-in has
// one game thread, so submitted work runs at once.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

public class NetworkRegistry {
	private record Payload<T extends CustomPacketPayload>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		void receive(FriendlyByteBuf buffer, PlayPayloadContext context) {
			handler.handle(reader.apply(buffer), context);
		}
	}

	private static final Map<ResourceLocation, Payload<?>> PAYLOADS = new HashMap<>();

	public static <T extends CustomPacketPayload> void register(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		PAYLOADS.put(id, new Payload<>(reader, handler));
	}

	/** Sends the payload to the client over its connection to the server. */
	public static void sendToClient(CustomPacketPayload payload) {
		Payload<?> registered = PAYLOADS.get(payload.id());
		if (registered == null)
			throw new IllegalStateException("Unregistered payload " + payload.id());
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		payload.write(buffer);
		registered.receive(buffer, new PlayPayloadContext(reason -> Minecraft.getInstance().disconnectReason = reason, PacketFlow.CLIENTBOUND, task -> CompletableFuture.runAsync(task, Runnable::run)));
	}
}
