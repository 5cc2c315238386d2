/*
 * Tests the base mod's popburn, caramelmel and cookie items as Gavv form items. With a half
 * granute type, popburn runs armor_save and the gavv transform, equips the cursed gavv set with
 * form "popburn" and is used up. Under a gavv helmet, the other two items only switch the form and
 * are used up too. A full granute, or a worn rider helmet, changes nothing.
 */
package net.zalratra;

import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static net.minecraft.world.entity.EquipmentSlot.MAINHAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PopburnFormTest extends Play {
	@Test
	void formItemsTransformAHalfGranuteThenSwitchTheGavvForm() {
		run("data granute_type half granute", "hold " + BASE + "popburn", "use");
		assertEquals(List.of("gavv_dev_command armor_save", "gavv_dev_command transform gavv true"), commands());
		assertEquals(GAVV_SET, armor());
		assertEquals("popburn", form());
		assertTrue(worn(MAINHAND).isEmpty());
		assertCursed();
		run("wear head " + BASE + "gavv_helmet");
		for (String item : List.of("caramelmel", "cookie")) {
			run("hold " + BASE + item, "use");
			assertEquals(item, form());
			assertTrue(worn(MAINHAND).isEmpty());
		}
		// Only the two commands from the first transform remain, so the form switches ran none.
		assertEquals(2, commands().size());
	}

	@Test
	void nothingForAFullGranuteOrUnderTheRiderHelmet() {
		run("data granute_type granute", "hold " + BASE + "popburn", "use");
		assertTrue(worn(HEAD).isEmpty());
		run("data granute_type half granute", "wear head " + MOD + "rider_armor_helmet", "use");
		// Checked before any form() call, since form() would attach an empty tag.
		assertNull(worn(HEAD).getTag());
		assertEquals(BASE + "popburn", id(worn(MAINHAND)));
		assertEquals(List.of(), commands());
	}
}
