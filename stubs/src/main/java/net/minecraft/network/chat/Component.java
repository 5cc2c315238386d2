// Stand-in for Minecraft's Component: a literal text, or a translation key read through the
// loaded language files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
	/** The language the client loaded: translation key to text. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final boolean translatable;

	private Component(String key, boolean translatable) {
		this.key = key;
		this.translatable = translatable;
	}

	public static Component translatable(String key) {
		return new Component(key, true);
	}

	public static Component m_237115_(String key) {
		return translatable(key);
	}

	public static Component literal(String text) {
		return new Component(text, false);
	}

	public String getString() {
		return translatable ? LANGUAGE.getOrDefault(key, key) : key;
	}

	@Override
	public String toString() {
		return getString();
	}
}
