// Part of the host stand-in: NeoForge 20.4's loader. A mod is built with the constructor that
// takes its mod bus (a real net.neoforged:bus event bus).
package host;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

class NeoForgeLoader implements Loader {
	private final List<IEventBus> modBuses = new ArrayList<>();

	@Override
	public String modId(Class<?> type) {
		Mod mod = type.getAnnotation(Mod.class);
		return mod == null ? null : mod.value();
	}

	@Override
	public void construct(String modId, URL toml, Class<?> modClass, List<Class<?>> classes) throws ReflectiveOperationException {
		IEventBus bus = BusBuilder.builder().build();
		modBuses.add(bus);
		// Only a constructor taking exactly one IEventBus is looked up, so a mod with just a
		// no-argument constructor fails here, though NeoForge builds it.
		modClass.getDeclaredConstructor(IEventBus.class).newInstance(bus);
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
		}
	}

	@Override
	public void register(ResourceKey<?> registry) {
		modBuses.forEach(bus -> bus.post(new RegisterEvent((ResourceKey) registry)));
	}

	@Override
	public void setup() {
		modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
		modBuses.forEach(bus -> bus.post(new RegisterPayloadHandlerEvent()));
	}

	@Override
	public void serverTick(boolean end) {
		NeoForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(end ? TickEvent.Phase.END : TickEvent.Phase.START));
	}

	/**
	 * Empty here, so no TickEvent.ClientTickEvent reaches NeoForge.EVENT_BUS, while NeoForge 20.4
	 * posts one at the start and end of each client tick.
	 */
	@Override
	public void clientTick(boolean end) {
	}

	@Override
	public void rightClickItem(ServerPlayer player, InteractionHand hand) {
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
	}

	@Override
	public void loggedIn(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	@Override
	public void respawned(ServerPlayer player, ServerPlayer original) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	@Override
	public void changedDimension(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}
}
