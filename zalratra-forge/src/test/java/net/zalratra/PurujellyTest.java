/*
 * Checks the four purujelly items. Used while wearing the vrastumgear chestplate, each colour
 * saves and transforms into Vram. It then dresses the Vram set with a form named after the colour,
 * plays one sound and curses every piece. With the vram flag and the set already on, a use only
 * switches the form and repairs the armor. The key tests send "key 90" and compare the effects on
 * the server and client players.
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
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class PurujellyTest extends Play {
	/**
	 * The one sound record that a successful use leaves, in the form sounds() returns.
	 */
	static final String SOUND = MOD + "purujelly_test at 0 64 0";
	/**
	 * Feeds doingNothing: the same four colours that the ValueSource lists use.
	 */
	static final String[] COLOURS = { "purple", "blue", "green", "white" };

	@ParameterizedTest
	@ValueSource(strings = { "purple", "blue", "green", "white" })
	void transformsIntoVramWithVrastumgear(String colour) {
		act("wear chest " + REWORK + "vrastumgear_chestplate", "hold " + MOD + "purujelly_" + colour, "use");
		assertEquals(List.of("kamenridergavvdev save", "kamenridergavvdev transform vram"), commands());
		assertEquals(armorSet("kamen_rider_vram_"), armor());
		assertEquals("purujelly_" + colour, form());
		assertEquals(List.of(SOUND), sounds());
		assertEquals(Collections.nCopies(4, CURSES), curses());
	}

	@ParameterizedTest
	@ValueSource(strings = { "purple", "blue", "green", "white" })
	void vramFlagSwitchesFormAndRepairsWithoutCommands(String colour) {
		act("data vram true", "hold " + MOD + "purujelly_" + colour);
		wearSet("kamen_rider_vram_");
		// The armor is damaged after wearing and before use, so an all-zero damage() proves that
		// the use repaired every piece.
		damageArmor();
		act("use");
		assertEquals(List.of(), commands());
		assertEquals("purujelly_" + colour, form());
		assertEquals(List.of(0, 0, 0, 0), damage());
		assertEquals(List.of(SOUND), sounds());
	}

	static Stream<Arguments> doingNothing() {
		return Stream.of(COLOURS).flatMap(colour -> Stream.of(
				Arguments.of(colour, "sneak", "vrastumgear_chestplate"), // sneaking
				Arguments.of(colour, "data vram false", "kamen_rider_vram_chestplate"), // no vrastumgear
				Arguments.of(colour, "data vram true", "vrastumgear_chestplate"))); // flag without the vram helmet
	}

	@ParameterizedTest
	@MethodSource
	void doingNothing(String colour, String setup, String chest) {
		act(setup, "wear chest " + REWORK + chest, "hold " + MOD + "purujelly_" + colour, "use");
		assertEquals(List.of(), commands());
		assertEquals(List.of(), sounds());
		assertEquals(REWORK + chest, id(worn(EquipmentSlot.CHEST)));
		// These cases wear no helmet, so the empty head stack has no tag and form() stays null.
		assertNull(form());
	}

	@Test
	void keyZGivesTheFormsEffect() {
		act("wear chest " + REWORK + "vrastumgear_chestplate", "hold " + MOD + "purujelly_purple", "use", "key 90");
		// describe prints id, duration and amplifier, so this is regeneration for 32 ticks at
		// amplifier 10.
		assertEquals(List.of("minecraft:regeneration 32 10"), effects(game.player()));
	}

	/**
	 * A quoted '' arrives as an empty string, so those rows expect no effect: a bakucan form under
	 * the Vram helmet, and a purujelly form under the Gavv helmet.
	 */
	@ParameterizedTest
	@CsvSource({ "vram, purujelly_purple, minecraft:regeneration 32 10", "vram, purujelly_blue, minecraft:night_vision 32 10", "vram, purujelly_green, minecraft:instant_health 32 10",
			"vram, purujelly_white, minecraft:glowing 32 10", "vram, purujelly_red, minecraft:strength 32 10", "vram, bakucan, ''", "gavv, purujelly_blue, ''" })
	void keyZGivesTheEffectOfTheVramFormToTheServerPlayerOnly(String helmet, String form, String effect) {
		// Both players get the same helmet and form, so an empty effect list on the client player
		// shows that only the server player is affected.
		for (Player player : List.of(game.player(), game.minecraft.player)) {
			player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(REWORK + "kamen_rider_" + helmet + "_helmet"))));
			player.getItemBySlot(EquipmentSlot.HEAD).getOrCreateTag().putString("form", form);
		}
		act("key 90");
		assertEquals(effect.isEmpty() ? List.of() : List.of(effect), effects(game.player()));
		assertEquals(List.of(), effects(game.minecraft.player));
	}

	static List<String> effects(Player player) {
		return player.getActiveEffects().stream().map(PurujellyTest::describe).toList();
	}

	static String describe(MobEffectInstance effect) {
		return BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect()) + " " + effect.getDuration() + " " + effect.getAmplifier();
	}
}
