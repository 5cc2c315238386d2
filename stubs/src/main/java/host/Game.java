// Part of the host stand-in: the game that runs an edition of the mod, a single-player client with
// an integrated server. It finds each mod on the classpath by the mod id in its
// META-INF/mods.toml and the @Mod class with that id, constructs it as its loader does, posts
// the registry events, common setup and the loader's client and network registration, then plays
// the actions of a player.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Game {
	static {
		// NeoForge's event bus logs through log4j-api; with no log4j-core here, its simple logger.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	private static Game instance;
	private final List<Loader> loaders = new ArrayList<>();
	private final List<String> modIds = new ArrayList<>();
	public final Minecraft minecraft = Minecraft.getInstance();
	private MinecraftServer server;
	private ServerPlayer player;

	/** Starts the game once; later calls give the same game. */
	public static synchronized Game start() {
		if (instance == null)
			instance = new Game();
		return instance;
	}

	private Game() {
		// The game's own content, and the registries the mods fill, exist before any mod loads.
		List.of(Items.AIR, NeoForgeRegistries.ATTACHMENT_TYPES);
		Loader forge = new ForgeLoader(), neoForge = new NeoForgeLoader();
		ClassLoader classLoader = Game.class.getClassLoader();
		try {
			for (URL toml : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
				List<Class<?>> classes = classesBeside(toml, classLoader);
				for (String modId : modIdsIn(toml)) {
					Class<?> modClass = null;
					Loader loader = null;
					for (Class<?> type : classes) {
						for (Loader candidate : List.of(forge, neoForge)) {
							if (modId.equals(candidate.modId(type))) {
								modClass = type;
								loader = candidate;
							}
						}
					}
					if (modClass == null)
						throw new IllegalStateException("No @Mod class for mod " + modId + " in " + toml);
					loader.construct(modId, toml, modClass, classes);
					if (!loaders.contains(loader))
						loaders.add(loader);
					modIds.add(modId);
					loadLanguage(classLoader, modId);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
		for (Registry<?> registry : List.copyOf(Registry.ROOT.values())) {
			if (registry == BuiltInRegistries.ITEM)
				OtherMods.registerItems();
			loaders.forEach(loader -> loader.register(registry.key()));
		}
		loaders.forEach(Loader::setup);
	}

	private static List<String> modIdsIn(URL toml) throws IOException {
		try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
			List<Config> mods = new TomlParser().parse(reader).get("mods");
			return mods.stream().map(mod -> mod.<String>get("modId")).toList();
		}
	}

	/** The classes of the jar or folder that holds this mods.toml. */
	private static List<Class<?>> classesBeside(URL toml, ClassLoader classLoader) throws IOException, URISyntaxException, ClassNotFoundException {
		Set<String> names = new LinkedHashSet<>();
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = new JarFile(new File(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI()))) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (!name.endsWith("module-info.class"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, classLoader));
		}
		return classes;
	}

	private static void loadLanguage(ClassLoader classLoader, String modId) throws IOException {
		URL lang = classLoader.getResource("assets/" + modId + "/lang/en_us.json");
		if (lang == null)
			return;
		try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
			JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
		}
	}

	public List<String> modIds() {
		return modIds;
	}

	public MinecraftServer server() {
		return server;
	}

	/** The server's copy of the player. */
	public ServerPlayer player() {
		return player;
	}

	/** Opens a new world on a new integrated server and joins one player to it. */
	public ServerPlayer newWorld() {
		server = new MinecraftServer();
		minecraft.setSingleplayerServer(server);
		ServerPlayer joining = new ServerPlayer(server.overworld(), UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), Component.literal("Player"));
		join(joining);
		return joining;
	}

	private void join(ServerPlayer joining) {
		enter(joining, server.overworld());
		loaders.forEach(loader -> loader.loggedIn(joining));
	}

	/** Puts the player into the level, with the client's copy of it (same network id) in a client level. */
	private void enter(ServerPlayer entering, ServerLevel level) {
		if (player != null)
			player.level().entities.remove(player);
		player = entering;
		entering.setLevel(level);
		entering.setPos(0, 64, 0);
		level.entities.add(entering);
		ClientLevel clientLevel = new ClientLevel(level.dimension());
		LocalPlayer copy = new LocalPlayer(clientLevel, entering.getUUID(), entering.getName());
		copy.setId(entering.getId());
		copy.setPos(0, 64, 0);
		clientLevel.entities.add(copy);
		minecraft.setPlayer(clientLevel, copy);
	}

	/** The player dies and respawns as a new player with the same network id. */
	public ServerPlayer respawn() {
		ServerPlayer original = player;
		ServerPlayer fresh = new ServerPlayer(server.overworld(), original.getUUID(), original.getName());
		fresh.setId(original.getId());
		enter(fresh, server.overworld());
		loaders.forEach(loader -> loader.respawned(fresh, original));
		return fresh;
	}

	/** The player leaves, saved, and joins again, loaded from what was saved. */
	public ServerPlayer relog() {
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(server.overworld(), player.getUUID(), player.getName());
		loaded.load(saved);
		join(loaded);
		return loaded;
	}

	public void changeDimension(ResourceLocation dimension) {
		enter(player, server.getLevel(dimension));
		loaders.forEach(loader -> loader.changedDimension(player));
	}

	/** One game tick: the server's, with its tick events around it, then the client's. */
	public void tick() {
		loaders.forEach(loader -> loader.serverTick(false));
		server.tickChildren();
		loaders.forEach(loader -> loader.serverTick(true));
		loaders.forEach(loader -> loader.clientTick(false));
		minecraft.level.entities.forEach(Entity::tick);
		loaders.forEach(loader -> loader.clientTick(true));
	}

	/** A right-click with the main hand, as the server runs it: the event, then the item's use. */
	public void use() {
		ItemStack stack = player.getMainHandItem();
		loaders.forEach(loader -> loader.rightClickItem(player, InteractionHand.MAIN_HAND));
		stack.use(player.level(), player, InteractionHand.MAIN_HAND);
	}
}
