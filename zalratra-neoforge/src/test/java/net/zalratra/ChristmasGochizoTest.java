/*
 * Tests the christmas_gochizo item through scripted actions. With a half granute type, a use runs
 * armor_save and the gavv transform, equips the cursed gavv set with form "christmas" and uses up
 * the held item. Under a worn gavv helmet it only sets the form. A full granute, or a worn rider
 * helmet, changes nothing and runs no command.
 */
package net.zalratra;

import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static net.minecraft.world.entity.EquipmentSlot.MAINHAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChristmasGochizoTest extends Play {
	@Test
	void christmasGochizoTransformsAHalfGranuteThenSwitchesTheGavvForm() {
		run("data granute_type half granute", "hold " + MOD + "christmas_gochizo", "use");
		assertEquals(List.of("gavv_dev_command armor_save", "gavv_dev_command transform gavv true"), commands());
		assertEquals(GAVV_SET, armor());
		assertEquals("christmas", form());
		// Only the presence of the powerup key is checked, not its value.
		assertTrue(worn(HEAD).getTag().contains("powerup"));
		assertTrue(worn(MAINHAND).isEmpty());
		assertCursed();
		run("wear head " + BASE + "gavv_helmet", "hold " + MOD + "christmas_gochizo", "use");
		assertEquals("christmas", form());
		assertTrue(worn(MAINHAND).isEmpty());
		// Still just the two commands from the first use, so switching form under the gavv helmet
		// adds none.
		assertEquals(2, commands().size());
	}

	@Test
	void nothingForAFullGranuteOrUnderTheRiderHelmet() {
		run("data granute_type granute", "hold " + MOD + "christmas_gochizo", "use");
		assertTrue(worn(HEAD).isEmpty());
		run("data granute_type half granute", "wear head " + MOD + "rider_armor_helmet", "use");
		// The tag is read before any form() call, because form() would attach an empty tag and
		// make this check meaningless.
		assertNull(worn(HEAD).getTag());
		assertEquals(MOD + "christmas_gochizo", id(worn(MAINHAND)));
		assertEquals(List.of(), commands());
	}
}
