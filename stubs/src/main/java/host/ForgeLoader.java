// Part of the host stand-in: Forge's loader. A mod is built with its no-argument constructor while
// FMLJavaModLoadingContext hands it its mod bus. Its jar must hold a pack.mcmeta, as Forge makes each
// mod jar a resource pack.
package host;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

class ForgeLoader implements Loader {
	private final List<IEventBus> modBuses = new ArrayList<>();

	@Override
	public String modId(Class<?> type) {
		Mod mod = type.getAnnotation(Mod.class);
		return mod == null ? null : mod.value();
	}

	@Override
	public void construct(String modId, URL toml, Class<?> modClass, List<Class<?>> classes) throws ReflectiveOperationException, IOException {
		JsonObject pack = null;
		try (Reader reader = new InputStreamReader(new URL(toml, "../pack.mcmeta").openStream(), StandardCharsets.UTF_8)) {
			pack = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack");
		} catch (FileNotFoundException e) {
			// no pack.mcmeta: refused below
		}
		if (pack == null || !pack.has("pack_format"))
			throw new IllegalStateException("fml.modloading.brokenresources: mod " + modId + " has no pack.mcmeta with pack.pack_format");
		IEventBus bus = new EventBus();
		modBuses.add(bus);
		new FMLJavaModLoadingContext(bus);
		modClass.getDeclaredConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
		}
	}

	@Override
	public void register(ResourceKey<?> registry) {
		modBuses.forEach(bus -> bus.post(new RegisterEvent((ResourceKey) registry)));
	}

	@Override
	public void setup() {
		modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
		modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent()));
	}

	@Override
	public void serverTick(boolean end) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(end ? TickEvent.Phase.END : TickEvent.Phase.START));
	}

	@Override
	public void clientTick(boolean end) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(end ? TickEvent.Phase.END : TickEvent.Phase.START));
	}

	@Override
	public void rightClickItem(ServerPlayer player, InteractionHand hand) {
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
	}

	/**
	 * Empty here, so no PlayerEvent.PlayerLoggedInEvent reaches MinecraftForge.EVENT_BUS, while
	 * Forge posts one when a player joins.
	 */
	@Override
	public void loggedIn(ServerPlayer player) {
	}

	/**
	 * Empty here, while Forge posts PlayerEvent.Clone and PlayerEvent.PlayerRespawnEvent when a
	 * player respawns.
	 */
	@Override
	public void respawned(ServerPlayer player, ServerPlayer original) {
	}

	/**
	 * Empty here, while Forge posts PlayerEvent.PlayerChangedDimensionEvent.
	 */
	@Override
	public void changedDimension(ServerPlayer player) {
	}
}
