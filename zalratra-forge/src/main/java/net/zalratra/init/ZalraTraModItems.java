/*
 * Declares four item entries in a deferred item register under the namespace
 * "kamen_rider_gavv_custom_rider", each built lazily by its supplier; the creative tab code reads
 * them back through these registry objects.
 */
package net.zalratra.init;

import net.zalratra.item.PurujellyBlueItem;
import net.zalratra.item.PurujellyGreenItem;
import net.zalratra.item.PurujellyPurpleItem;
import net.zalratra.item.PurujellyWhiteItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZalraTraModItems {
	/**
	 * The suppliers below run only once REGISTRY is attached to an event bus and item registration
	 * fires; calling get() on an entry before then throws.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "kamen_rider_gavv_custom_rider");
	public static final RegistryObject<Item> PURUJELLY_PURPLE = REGISTRY.register("purujelly_purple", () -> new PurujellyPurpleItem());
	public static final RegistryObject<Item> PURUJELLY_BLUE = REGISTRY.register("purujelly_blue", () -> new PurujellyBlueItem());
	public static final RegistryObject<Item> PURUJELLY_GREEN = REGISTRY.register("purujelly_green", () -> new PurujellyGreenItem());
	public static final RegistryObject<Item> PURUJELLY_WHITE = REGISTRY.register("purujelly_white", () -> new PurujellyWhiteItem());
}
