/*
 * Checks what the mod registers at start: six items under its namespace, two creative tabs with
 * their titles, icons and contents as the "tabs" action lists them, and the player_variables
 * attachment type. It also checks that the client is still connected after the join, which shows
 * the sync payload was registered.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Example;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest extends Play {
	@Test
	void modRegistersItemsTabsAttachmentAndSyncPayload() {
		for (String item : List.of("rider_blaster", "rider_armor_helmet", "rider_armor_chestplate", "rider_armor_leggings", "rider_armor_boots", "christmas_gochizo"))
			assertTrue(BuiltInRegistries.ITEM.containsKey(new ResourceLocation(MOD + item)), item);
		// The output gets "\n" appended to match the text block's final newline, so the listing
		// itself must not end with a newline.
		assertEquals("""
				tab kamen_rider_gavv_custom_rider:custom_buster "Custom Buster" (icon kamen_rider_gavv_custom_rider:rider_blaster):
				  kamen_rider_gavv_custom_rider:rider_blaster "Rider Blaster"
				tab kamen_rider_gavv_custom_rider:custom_rider_addon_gochizo "Custom Rider Addon Gochizo" (icon kamen_rider_gavv_custom_rider:christmas_gochizo):
				  kamen_rider_gavv_custom_rider:christmas_gochizo "Christmas Gochizo"
				""", Example.perform(game, "tabs") + "\n");
		// The attachment type is looked up by its full id under the mod's namespace.
		assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(new ResourceLocation(MOD + "player_variables")));
		// The join in newWorld() sent the sync payload: an unregistered one would have thrown.
		assertNull(game.minecraft.disconnectReason);
	}
}
