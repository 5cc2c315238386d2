/*
 * Shared base for the tests. One Game, started when the class loads, is reused by every subclass,
 * and game.newWorld() runs before each test. act drives the game through Example.perform. The
 * static readers turn worn armor, the helmet's form, enchantments, commands, sounds and damage
 * into plain values.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;

import host.Example;
import host.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** The game each test plays through the example's actions, and what the tests read back. */
abstract class Play {
	/**
	 * MOD is the mod id plus a colon; REWORK prefixes the armor, gochizo and weapon ids the tests
	 * use.
	 */
	static final String MOD = "kamen_rider_gavv_custom_rider:", REWORK = "kamen_rider_gavv_rework:";
	/**
	 * Head, chest, legs, feet: the same order as armorSet's pieces and wearSet's slot words.
	 */
	static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
	static final Game game = Game.start();

	@BeforeEach
	void join() {
		game.newWorld();
	}

	static void act(String... actions) {
		for (String action : actions)
			assertFalse(Example.perform(game, action).startsWith("unknown"), action);
	}

	static ItemStack worn(EquipmentSlot slot) {
		return game.player().getItemBySlot(slot);
	}

	static String id(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}

	/** The ids of the head, chest, legs and feet pieces. */
	static List<String> armor() {
		// An empty slot reads "minecraft:air", as the tests expect for unworn pieces.
		return ARMOR.stream().map(slot -> id(worn(slot))).toList();
	}

	static List<String> armorSet(String prefix) {
		// Example: armorSet("kamen_rider_vram_") gives REWORK + "kamen_rider_vram_helmet", then
		// the chestplate, leggings and boots ids.
		return Stream.of("helmet", "chestplate", "leggings", "boots").map(piece -> REWORK + prefix + piece).toList();
	}

	static void wearSet(String prefix) {
		List<String> slots = List.of("head", "chest", "legs", "feet");
		for (int i = 0; i < 4; i++)
			act("wear " + slots.get(i) + " " + armorSet(prefix).get(i));
	}

	static String form() {
		CompoundTag tag = worn(EquipmentSlot.HEAD).getTag();
		// null only when the helmet has no tag at all; a tag without "form" gives an empty string.
		return tag == null ? null : tag.getString("form");
	}

	/** Each worn piece's enchantments as "id level". */
	static List<List<String>> curses() {
		return ARMOR.stream().map(slot -> worn(slot).getTag() == null ? List.<String>of()
				: worn(slot).getTag().getList("Enchantments").stream().map(e -> ((CompoundTag) e).getString("id") + " " + ((CompoundTag) e).getInt("lvl")).toList()).toList();
	}

	static final List<String> CURSES = List.of("minecraft:vanishing_curse 10", "minecraft:binding_curse 10");

	static List<String> commands() {
		return game.server().getCommands().performed.stream().map(c -> c.command()).toList();
	}

	static List<String> sounds() {
		return game.server().overworld().sounds;
	}

	/** Damage 5 on each worn piece, so that a repair shows. */
	static void damageArmor() {
		ARMOR.forEach(slot -> worn(slot).setDamageValue(5));
	}

	static List<Integer> damage() {
		// -1 marks a tagless piece, so after damageArmor a repair shows as 0 in every slot.
		return ARMOR.stream().map(slot -> worn(slot).getTag() == null ? -1 : worn(slot).getTag().getInt("Damage")).toList();
	}
}
