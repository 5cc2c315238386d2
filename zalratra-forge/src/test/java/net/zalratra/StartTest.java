/*
 * Checks startup. Exactly this mod id is loaded, the purujelly_test sound is registered, and the
 * custom_gochizo tab shows the four purujelly items in purple, blue, green, white order.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

class StartTest extends Play {
	@Test
	void loadsItemsSoundAndTabInOrder() {
		assertEquals(List.of("kamen_rider_gavv_custom_rider"), game.modIds());
		assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(new ResourceLocation(MOD + "purujelly_test")));
		List<String> items = List.of(MOD + "purujelly_purple", MOD + "purujelly_blue", MOD + "purujelly_green", MOD + "purujelly_white");
		assertEquals(items, BuiltInRegistries.CREATIVE_MODE_TAB.get(new ResourceLocation(MOD + "custom_gochizo")).getDisplayItems().stream().map(Play::id).toList());
	}
}
