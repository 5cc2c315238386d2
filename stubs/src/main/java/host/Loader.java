// Part of the host stand-in: what differs between the two loaders, Forge and NeoForge 20.4. Each
// constructs its mods as that loader does and posts its own events; an event a loader's mods
// cannot listen to is not posted.
package host;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

interface Loader {
	/** The id in the class's @Mod annotation of this loader, or null. */
	String modId(Class<?> type);

	/** Constructs the mod of that mods.toml with its mod bus, then registers the mod's event subscribers for the client side. */
	void construct(String modId, URL toml, Class<?> modClass, List<Class<?>> classes) throws ReflectiveOperationException, IOException;

	void register(ResourceKey<?> registry);

	/** Common setup, then the loader's client and network registration. */
	void setup();

	void serverTick(boolean end);

	void clientTick(boolean end);

	void rightClickItem(ServerPlayer player, InteractionHand hand);

	void loggedIn(ServerPlayer player);

	void respawned(ServerPlayer player, ServerPlayer original);

	void changedDimension(ServerPlayer player);
}
