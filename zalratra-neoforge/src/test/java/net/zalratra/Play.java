/*
 * Shared base for the mod's tests. One Game is started when Play loads and is shared by every
 * subclass, and each test gets a new player. Helpers drive the game with action strings and read
 * back worn items, the head item's form tag, curse enchantments, performed commands and active
 * effects.
 */
package net.zalratra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Example;
import host.Game;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The game the tests play, a fresh world for each test, and what the tests read from it. */
abstract class Play {
	/**
	 * Both namespaces keep their trailing colon, so MOD + "christmas_gochizo" is already a full
	 * item id.
	 */
	static final String MOD = "kamen_rider_gavv_custom_rider:";
	static final String BASE = "kamen_rider_gavv:";
	static final List<String> RIDER_SET = List.of(MOD + "rider_armor_helmet", MOD + "rider_armor_chestplate", MOD + "rider_armor_leggings", MOD + "rider_armor_boots");
	static final List<String> GAVV_SET = List.of(BASE + "gavv_helmet", BASE + "gavv_chestplate", BASE + "gavv_leggings", BASE + "gavv_boots");
	/**
	 * Each entry is an enchantment id and level in the format assertCursed builds, and the
	 * comparison checks their order too.
	 */
	static final List<String> CURSES = List.of("minecraft:vanishing_curse 10", "minecraft:binding_curse 10");
	static final Game game = Game.start();
	ServerPlayer player;

	@BeforeEach
	void newWorld() {
		player = game.newWorld();
	}

	/**
	 * Actions run one after another in the order given, so each one sees what the earlier ones
	 * did.
	 */
	static void run(String... actions) {
		for (String action : actions)
			Example.perform(game, action);
	}

	static ItemStack worn(EquipmentSlot slot) {
		// Reads through game.player() rather than the player field set in newWorld.
		return game.player().getItemBySlot(slot);
	}

	static String id(ItemStack stack) {
		// An empty stack holds the air item, so an empty slot reads as "minecraft:air" here.
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}

	static String form() {
		// getOrCreateTag lets an untagged head item read as "" instead of failing, but it also
		// attaches an empty tag to that stack.
		return worn(EquipmentSlot.HEAD).getOrCreateTag().getString("form");
	}

	/** Head, chest, legs, feet. */
	static List<String> armor() {
		return List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET).stream().map(s -> id(worn(s))).toList();
	}

	static void assertCursed() {
		for (EquipmentSlot s : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
			List<String> found = new ArrayList<>();
			// Each armor slot must hold exactly CURSES, in order and with nothing extra. A stack
			// without enchantments yields an empty list and fails with the slot's name as the
			// message.
			ListTag list = worn(s).getOrCreateTag().getList("Enchantments");
			for (int i = 0; i < list.size(); i++)
				found.add(list.getCompound(i).getString("id") + " " + list.getCompound(i).getInt("lvl"));
			assertEquals(CURSES, found, s.name());
		}
	}

	static List<String> commands() {
		// Tests compare this list by content, order and size, so every command the server records
		// counts.
		return game.server().getCommands().performed.stream().map(c -> c.command()).toList();
	}

	static Map<String, Integer> effects() {
		// Maps effect id to amplifier. Amplifiers start at zero, so a value of 4 means level V.
		Map<String, Integer> found = new HashMap<>();
		game.player().getActiveEffects().forEach(e -> found.put(BuiltInRegistries.MOB_EFFECT.getKey(e.getEffect()).toString(), e.getAmplifier()));
		return found;
	}
}
