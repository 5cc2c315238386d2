/*
 * Declares this mod's items in a deferred item register under the mod's namespace: a blaster, four
 * armor pieces and a gochizo item. Each item is built by its supplier only when the registry event
 * fires, and other classes reach it through its holder's get(). Nothing is created until register
 * hands the register to the mod event bus.
 */
package net.zalratra.init;

import net.zalratra.item.ChristmasGochizoItem;
import net.zalratra.item.RiderArmorItem;
import net.zalratra.item.RiderBlasterItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZalraTraModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "kamen_rider_gavv_custom_rider");
	public static final DeferredHolder<Item, Item> RIDER_BLASTER = REGISTRY.register("rider_blaster", () -> new RiderBlasterItem());
	public static final DeferredHolder<Item, Item> RIDER_ARMOR_HELMET = REGISTRY.register("rider_armor_helmet", () -> new RiderArmorItem.Helmet());
	public static final DeferredHolder<Item, Item> RIDER_ARMOR_CHESTPLATE = REGISTRY.register("rider_armor_chestplate", () -> new RiderArmorItem.Chestplate());
	public static final DeferredHolder<Item, Item> RIDER_ARMOR_LEGGINGS = REGISTRY.register("rider_armor_leggings", () -> new RiderArmorItem.Leggings());
	public static final DeferredHolder<Item, Item> RIDER_ARMOR_BOOTS = REGISTRY.register("rider_armor_boots", () -> new RiderArmorItem.Boots());
	public static final DeferredHolder<Item, Item> CHRISTMAS_GOCHIZO = REGISTRY.register("christmas_gochizo", () -> new ChristmasGochizoItem());

	/**
	 * Must run with the mod event bus while the mod is being constructed; before the registry
	 * event fires, the holders above are unbound and get() cannot resolve them.
	 */
	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
