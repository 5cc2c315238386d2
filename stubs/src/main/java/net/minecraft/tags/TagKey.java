// Stand-in for Minecraft's TagKey. A tag's members are read, as the game does, from
// data/<namespace>/tags/<folder>/<path>.json in every jar on the classpath, merged.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String folder, ResourceLocation location) {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

	/** The ids this tag holds. */
	public Set<ResourceLocation> members() {
		String file = "data/" + location.getNamespace() + "/tags/" + folder + "/" + location.getPath() + ".json";
		return LOADED.computeIfAbsent(file, TagKey::load);
	}

	private static Set<ResourceLocation> load(String file) {
		Set<ResourceLocation> members = new LinkedHashSet<>();
		try {
			for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					if (json.has("replace") && json.get("replace").getAsBoolean())
						members.clear();
					// An entry starting with "#" is kept here as an id with "#" in its namespace,
					// unlike Minecraft, which adds the members of the tag it names.
					for (JsonElement value : json.getAsJsonArray("values"))
						members.add(new ResourceLocation(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return members;
	}
}
