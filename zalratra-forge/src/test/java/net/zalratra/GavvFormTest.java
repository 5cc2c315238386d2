/*
 * Tests that using a gochizo or the mimic key transforms the player into Gavv or Bitter Gavv,
 * according to the worn chestplate. With a Gavv-family helmet already on, the same use only
 * changes the form. A transform performs save and then transform, dresses the matching four-piece
 * set and curses every piece.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** PurujellyForm, ChocoldForm, MimicKeyForm: the held item's own "form" is "held". */
class GavvFormTest extends Play {
	static void useHolding(String item) {
		act("hold " + REWORK + item);
		// Set before "use", so an item whose own form is taken over, as with mimic_key, yields
		// "held".
		game.player().getMainHandItem().getOrCreateTag().putString("form", "held");
		act("use");
	}

	@ParameterizedTest
	@CsvSource({ "purujelly_gochizo, purujelly", "chococold_gochizo, chocold", "chococold_gochizo_open, chocold", "mimic_key, held" })
	void akaChestplateTransformsIntoGavv(String item, String form) {
		act("wear chest " + REWORK + "aka_gavv_chestplate");
		useHolding(item);
		assertEquals(List.of("kamenridergavvdev save", "kamenridergavvdev transform gavv"), commands());
		assertEquals(armorSet("kamen_rider_gavv_"), armor());
		assertEquals(form, form());
		assertEquals(Collections.nCopies(4, CURSES), curses());
	}

	@ParameterizedTest
	@CsvSource({ "purujelly_gochizo, purujelly", "chococold_gochizo, chocold", "mimic_key, held" })
	void bitterChestplateTransformsIntoBitterGavv(String item, String form) {
		act("wear chest " + REWORK + "bitter_gavv_chestplate");
		useHolding(item);
		assertEquals(List.of("kamenridergavvdev save", "kamenridergavvdev transform bitter"), commands());
		assertEquals(armorSet("kamen_rider_bitter_gavv_"), armor());
		assertEquals(form, form());
		assertEquals(Collections.nCopies(4, CURSES), curses());
	}

	/**
	 * An empty last CsvSource field arrives as null, so the Valen helmet rows expect form() to be
	 * null: that helmet gets no form.
	 */
	@ParameterizedTest
	@CsvSource({ "purujelly_gochizo, kamen_rider_gavv_helmet, purujelly", "chococold_gochizo, kamen_rider_gavv_helmet, chocold", "mimic_key, kamen_rider_gavv_helmet, held",
			"purujelly_gochizo, kamen_rider_bitter_gavv_helmet, purujelly", "chococold_gochizo, kamen_rider_bitter_gavv_helmet, chocold", "mimic_key, kamen_rider_bitter_gavv_helmet, held",
			"purujelly_gochizo, kamen_rider_valen_helmet, ", "chococold_gochizo, kamen_rider_valen_helmet, ", "mimic_key, kamen_rider_valen_helmet, " })
	void gavvHelmetOnlyChangesTheForm(String item, String helmet, String form) {
		act("wear head " + REWORK + helmet, "wear chest " + REWORK + "kamen_rider_gavv_chestplate");
		useHolding(item);
		assertEquals(List.of(), commands());
		// The armor stays as worn: the chosen helmet and the Gavv chestplate, with air in the legs
		// and feet slots.
		assertEquals(List.of(REWORK + helmet, REWORK + "kamen_rider_gavv_chestplate", "minecraft:air", "minecraft:air"), armor());
		assertEquals(form, form());
		// The helmet gains no enchantments, unlike after a full transform.
		assertEquals(List.of(), curses().get(0));
	}
}
