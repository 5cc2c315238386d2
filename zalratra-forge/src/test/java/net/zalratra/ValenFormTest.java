/*
 * Exercises the Valen transformation. A sneaking player with a gochizo in the off hand who uses
 * the valenbuster transforms into Valen, and the gochizo sets the helmet's form. With the valen
 * flag and the set already worn, the use only switches the form and repairs. Each doingNothing
 * case drops one condition, and the caking case checks a delayed gavvwhipir.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

/** The Valen procedures: sneaking, a gochizo in the off hand (its own "form" is "held"), the valenbuster in the main hand. */
class ValenFormTest extends Play {
	/**
	 * Eight off-hand items; doingNothing splits them on ", " and builds four cases for each, 32 in
	 * all.
	 */
	static final String GOCHIZOS = "bakucan_gochizo, chocodan, cookikkie_gochizo, caramelmel_gochizo, popburn_gochizo, blizzardsorbei_gochizo, caking_gochizo, mimic_key";

	static void useWith(String gochizo, String mainHand) {
		// Defaults to sneaking, which every transforming case here uses.
		useWith(gochizo, mainHand, true);
	}

	static void useWith(String gochizo, String mainHand, boolean sneaking) {
		if (sneaking)
			act("sneak");
		act("offhand " + REWORK + gochizo, "hold " + REWORK + mainHand);
		// Set after the item is placed and before use, so the off-hand stack carries it when used.
		game.player().getOffhandItem().getOrCreateTag().putString("form", "held");
		act("use");
	}

	/**
	 * Most forms are the gochizo id without _gochizo, but cookikkie_gochizo gives cookie and
	 * mimic_key passes on its own "held".
	 */
	@ParameterizedTest
	@CsvSource({ "bakucan_gochizo, bakucan", "chocodan, chocodan", "cookikkie_gochizo, cookie", "caramelmel_gochizo, caramelmel", "popburn_gochizo, popburn",
			"blizzardsorbei_gochizo, blizzardsorbei", "caking_gochizo, caking", "mimic_key, held" })
	void valenbusterTransformsIntoValen(String gochizo, String form) {
		useWith(gochizo, "valenbuster");
		// Here transform comes before save, the reverse of the Gavv and Vram tests.
		assertEquals(List.of("kamenridergavvdev transform valen", "kamenridergavvdev save"), commands());
		assertEquals(armorSet("kamen_rider_valen_"), armor());
		assertEquals(form, form());
		assertEquals(Collections.nCopies(4, CURSES), curses());
	}

	@ParameterizedTest
	@CsvSource({ "bakucan_gochizo, bakucan", "chocodan, chocodan", "cookikkie_gochizo, cookie", "caramelmel_gochizo, caramelmel", "popburn_gochizo, popburn",
			"blizzardsorbei_gochizo, blizzardsorbei", "caking_gochizo, caking", "mimic_key, held" })
	void valenFlagSwitchesFormAndRepairsWithoutCommands(String gochizo, String form) {
		act("data valen true");
		wearSet("kamen_rider_valen_");
		damageArmor();
		useWith(gochizo, "valenbuster");
		assertEquals(List.of(), commands());
		assertEquals(form, form());
		assertEquals(List.of(0, 0, 0, 0), damage());
	}

	static Stream<Arguments> doingNothing() {
		return Stream.of(GOCHIZOS.split(", ")).flatMap(gochizo -> Stream.of(
				Arguments.of(gochizo, false, "data valen false", "kamen_rider_valen_helmet", "valenbuster"), // not sneaking
				Arguments.of(gochizo, true, "data valen false", "kamen_rider_valen_helmet", "aka_gavv_chestplate"), // no valenbuster
				Arguments.of(gochizo, true, "data valen true", "kamen_rider_valen_helmet", "aka_gavv_chestplate"), // flag, no valenbuster
				Arguments.of(gochizo, true, "data valen true", "kamen_rider_gavv_helmet", "valenbuster"))); // flag, no valen helmet
	}

	@ParameterizedTest
	@MethodSource
	void doingNothing(String gochizo, boolean sneaking, String flag, String helmet, String mainHand) {
		act(flag, "wear head " + REWORK + helmet);
		useWith(gochizo, mainHand, sneaking);
		assertEquals(List.of(), commands());
		// Only the helmet put on beforehand remains, so no set was dressed.
		assertEquals(List.of(REWORK + helmet, "minecraft:air", "minecraft:air", "minecraft:air"), armor());
		// The helmet carries no tag, so no form was written to it.
		assertNull(form());
	}

	@Test
	void cakingGivesGavvwhipirFiveTicksLater() {
		useWith("caking_gochizo", "valenbuster");
		// No whip after four ticks and exactly one after the fifth pins the delay at five ticks.
		act("tick 4");
		assertEquals(0, whips());
		act("tick");
		assertEquals(1, whips());
	}

	static long whips() {
		// Counts matching stacks in the main inventory, not the items inside them.
		return game.player().getInventory().items.stream().filter(stack -> id(stack).equals(REWORK + "gavvwhipir")).count();
	}
}
