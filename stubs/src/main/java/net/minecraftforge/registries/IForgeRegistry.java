// Stand-in for Forge's IForgeRegistry: a view of one of the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	Registry<V> registry();

	default V getValue(ResourceLocation id) {
		return registry().get(id);
	}

	default ResourceLocation getKey(V value) {
		return registry().getKey(value);
	}
}
