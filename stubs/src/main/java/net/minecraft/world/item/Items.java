// Stand-in for Minecraft's Items: air, the item registry's default.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = BuiltInRegistries.ITEM.register(new ResourceLocation("air"), new Item(new Item.Properties()));
}
