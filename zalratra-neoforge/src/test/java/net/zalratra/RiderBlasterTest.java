/*
 * Drives rider_blaster in the main hand, with a form item in the offhand. Once a granute type or
 * the organ-transplant flag is set, a use runs armor_save and the valen transform. It equips the
 * cursed rider set, writes "rider/<item>" to the helmet and uses up the offhand item. Under the
 * rider helmet, later uses switch the form only after a tick. Further tests cover an untagged gavv
 * helmet blocking both paths, the effects each form grants per tick, and forms whose name differs
 * from their item's.
 */
package net.zalratra;

import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static net.minecraft.world.entity.EquipmentSlot.OFFHAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RiderBlasterTest extends Play {
	/**
	 * Both commands in this order, as a first transform leaves them.
	 */
	static final List<String> TRANSFORM = List.of("gavv_dev_command armor_save", "gavv_dev_command transform valen true");

	static List<String> transformCommands() {
		// Drops other commands, such as the "scale reset" ones seen per tick, so only transforms
		// are compared.
		return commands().stream().filter(c -> c.startsWith("gavv_dev_command")).toList();
	}

	@Test
	void blasterTransformsAGranuteThenSwitchesFormUnderTheRiderHelmet() {
		run("data granute_type granute", "offhand " + BASE + "caramelmel", "hold " + MOD + "rider_blaster", "use");
		assertEquals(TRANSFORM, commands());
		assertEquals(RIDER_SET, armor());
		assertEquals("rider/caramelmel", form());
		assertTrue(worn(OFFHAND).isEmpty());
		assertCursed();
		// christmas_gochizo is the second part's: the worn rider helmet only switches form, a tick later.
		run("offhand " + MOD + "christmas_gochizo", "use");
		// Right after the use the form reads "" and the offhand item is still there. Both change
		// only on the following tick.
		assertEquals("", form());
		assertEquals(MOD + "christmas_gochizo", id(worn(OFFHAND)));
		run("tick");
		assertEquals("rider/christmas", form());
		assertTrue(worn(OFFHAND).isEmpty());
		assertEquals(TRANSFORM, transformCommands());
	}

	@Test
	void nothingWithoutAGranuteMarkOrWithAnUnlistedOffhandItem() {
		// With no granute data set, even a tick leaves the offhand item in place.
		run("offhand " + BASE + "caramelmel", "hold " + MOD + "rider_blaster", "use", "tick");
		assertEquals(BASE + "caramelmel", id(worn(OFFHAND)));
		// With the mark set, gavv_chestplate still changes nothing, because it is not one of the
		// accepted form items.
		run("data granute_organ_transplant true", "offhand " + BASE + "gavv_chestplate", "use", "tick");
		assertEquals(BASE + "gavv_chestplate", id(worn(OFFHAND)));
		assertTrue(worn(HEAD).isEmpty());
		assertEquals(List.of(), commands());
	}

	@Test
	void aTaggedHelmetOtherThanTheRiderHelmetBlocksBothParts() {
		run("data granute_organ_transplant true", "wear head " + BASE + "gavv_helmet", "hold " + MOD + "rider_blaster");
		for (String item : List.of("popburn", "eleganmacaron")) {
			// Two ticks give the delayed path time to act, so the offhand item staying put shows
			// that neither path ran.
			run("offhand " + BASE + item, "use", "tick 2");
			assertEquals(BASE + item, id(worn(OFFHAND)));
		}
		assertEquals(BASE + "gavv_helmet", id(worn(HEAD)));
		assertNull(worn(HEAD).getTag());
		assertEquals(List.of(), commands());
	}

	@Test
	void cakingIsUsedUpLikeEveryOtherForm() {
		run("data granute_organ_transplant true", "offhand " + BASE + "caking", "hold " + MOD + "rider_blaster", "use");
		assertEquals("rider/caking", form());
		assertTrue(worn(OFFHAND).isEmpty());
		// A second caking use under the rider helmet also uses up the item, with the form
		// unchanged.
		run("offhand " + BASE + "caking", "use", "tick");
		assertEquals("rider/caking", form());
		assertTrue(worn(OFFHAND).isEmpty());
	}

	@Test
	void riderHelmetGivesItsFormsEffectsEachTick() {
		run("data granute_organ_transplant true", "offhand " + MOD + "christmas_gochizo", "hold " + MOD + "rider_blaster", "use", "tick 2");
		// The map must match exactly, and amplifiers start at zero: speed 4 is level V.
		assertEquals(Map.of("minecraft:speed", 4, "minecraft:strength", 3, "minecraft:jump_boost", 5), effects());
		// Commands 0 and 1 are the transform pair. Each of the two ticks adds one "scale reset".
		assertEquals(List.of("scale reset", "scale reset"), commands().subList(2, commands().size()));
	}

	/** The form written for an item named apart from it must reach its own branch of the tick chain. */
	@Test
	void formsNamedApartFromTheirItemGetTheirOwnEffects() {
		// popping_gummy must write the form "rider/poppin_gummy" and get that form's effects.
		assertEquals(Map.of("minecraft:strength", 1, "minecraft:speed", 2, "minecraft:jump_boost", 1), effectsOf("popping_gummy", "rider/poppin_gummy"));
		// golden_chocodon holds "chocodon"; the chain checks it first.
		assertEquals(Map.of("minecraft:strength", 2, "minecraft:speed", 2, "minecraft:jump_boost", 2), effectsOf("gold_chocodon", "rider/golden_chocodon"));
	}

	private Map<String, Integer> effectsOf(String item, String expectedForm) {
		// Each call starts its own world, so every item gets a first transform from a clean state.
		player = game.newWorld();
		run("data granute_organ_transplant true", "offhand " + BASE + item, "hold " + MOD + "rider_blaster", "use", "tick");
		// The form is checked first, so a wrong effects map cannot hide a wrong form name.
		assertEquals(expectedForm, form());
		return effects();
	}
}
