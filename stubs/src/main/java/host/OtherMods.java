// Part of the host stand-in: the two other mods whose items the procedures look up by id (the
// rework mod, kamen_rider_gavv_rework, named by the Forge edition, and the base mod,
// kamen_rider_gavv, named by the NeoForge edition). They can't be had, so a plain item stands
// under each id the procedures name; the base mod's gavv_helmet is in the item tag
// forge:transform through this module's data/forge/tags/items/transform.json.
package host;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

class OtherMods {
	static final String REWORK = "kamen_rider_gavv_rework";
	static final String BASE = "kamen_rider_gavv";
	private static final List<String> REWORK_ITEMS = List.of("aka_gavv_chestplate", "bitter_gavv_chestplate", "vrastumgear_chestplate", "kamen_rider_gavv_helmet", "kamen_rider_gavv_chestplate",
			"kamen_rider_gavv_leggings", "kamen_rider_gavv_boots", "kamen_rider_bitter_gavv_helmet", "kamen_rider_bitter_gavv_chestplate", "kamen_rider_bitter_gavv_leggings", "kamen_rider_bitter_gavv_boots",
			"kamen_rider_valen_helmet", "kamen_rider_valen_chestplate", "kamen_rider_valen_leggings", "kamen_rider_valen_boots", "kamen_rider_vram_helmet", "kamen_rider_vram_chestplate",
			"kamen_rider_vram_leggings", "kamen_rider_vram_boots", "bakucan_gochizo", "blizzardsorbei_gochizo", "caking_gochizo", "caramelmel_gochizo", "chococold_gochizo", "chococold_gochizo_open", "chocodan",
			"cookikkie_gochizo", "popburn_gochizo", "purujelly_gochizo", "mimic_key", "gavvwhipir", "valenbuster");
	private static final List<String> BASE_ITEMS = List.of("gavv_helmet", "gavv_chestplate", "gavv_leggings", "gavv_boots", "bakucan", "bubble_ramune", "caking", "caramelmel", "chocodan", "chocodon",
			"cookie", "eleganmacaron", "gold_chocodon", "gurucan", "popburn", "popping_gummy", "zakuzakuchips");

	static void registerItems() {
		REWORK_ITEMS.forEach(id -> BuiltInRegistries.ITEM.register(new ResourceLocation(REWORK, id), new Item(new Item.Properties())));
		BASE_ITEMS.forEach(id -> BuiltInRegistries.ITEM.register(new ResourceLocation(BASE, id), new Item(new Item.Properties())));
	}
}
