/*
 * Sets up the mod and gives other code two shared services. The constructor registers this
 * instance on the game event bus for server ticks, and adds items, creative tabs, attachment types
 * and a networking listener to the mod event bus. Network messages collect in a static map through
 * addNetworkMessage and are handed to the payload registrar once, when the registration event
 * fires. queueServerWork adds delayed actions to a shared queue, and the tick handler counts them
 * down and runs them.
 */
package net.zalratra;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.zalratra.init.ZalraTraModItems;
import net.zalratra.init.ZalraTraModTabs;
import net.zalratra.network.ZalraTraModVariables;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

@Mod("kamen_rider_gavv_custom_rider")
public class ZalraTraMod {
	public static final String MODID = "kamen_rider_gavv_custom_rider";

	public ZalraTraMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		ZalraTraModItems.register(modEventBus);
		ZalraTraModTabs.REGISTRY.register(modEventBus);
		ZalraTraModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Stays false while messages may still be added. It turns true once registerNetworking has
	 * passed the map to the registrar, and from then on addNetworkMessage throws.
	 */
	private static boolean networkingRegistered = false;
	private static final Map<ResourceLocation, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	private void registerNetworking(final RegisterPayloadHandlerEvent event) {
		final IPayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, networkMessage) -> register(registrar, id, networkMessage));
		// This is set only after every collected message has been registered. A message added
		// later would never reach the registrar, so it is rejected instead.
		networkingRegistered = true;
	}

	private static <T extends CustomPacketPayload> void register(IPayloadRegistrar registrar, ResourceLocation id, NetworkMessage<T> networkMessage) {
		registrar.play(id, networkMessage.reader(), networkMessage.handler());
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The tick value is a delay in server ticks. Example: 1 runs the action at the end of the next
	 * server tick, and 3 runs it at the end of the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Due actions are gathered during the walk and run only after it ends. Work that an
			// action queues is therefore not counted down in the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			// Entries leave the queue only after their actions have run.
			workQueue.removeAll(actions);
		}
	}
}
