// Part of the host stand-in: the example that plays the host. It starts the game with the edition
// on the classpath, joins one player, then reads actions from standard input, one a line, and
// prints what each did:
//   hold <id> | offhand <id> | wear <head|chest|legs|feet> <id> | data <key> <value> | sneak | use
//   key <code> | tick [n] | respawn | relog | tabs | show
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class Example {
	public static void main(String[] args) throws IOException {
		Game game = Game.start();
		game.newWorld();
		System.out.println("started " + String.join(", ", game.modIds()) + "; player joined");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank())
				System.out.println(perform(game, line.trim()));
		}
	}

	/** Performs one action and tells what it did. */
	public static String perform(Game game, String action) {
		String[] words = action.split("\\s+");
		ServerPlayer player = game.player();
		switch (words[0]) {
			case "hold", "offhand", "wear" -> {
				EquipmentSlot slot = words[0].equals("hold") ? EquipmentSlot.MAINHAND : words[0].equals("offhand") ? EquipmentSlot.OFFHAND : words.length > 2 ? armorSlot(words[1]) : null;
				String id = words[words.length - 1];
				if (slot == null || words.length < 2)
					return "unknown action: " + action;
				if (!BuiltInRegistries.ITEM.containsKey(new ResourceLocation(id)))
					return "unknown item: " + id;
				player.setItemSlot(slot, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(id))));
				return slot.name().toLowerCase() + ": " + player.getItemBySlot(slot);
			}
			case "data" -> {
				if (words.length < 3)
					return "unknown action: " + action;
				String value = action.substring(action.indexOf(words[1]) + words[1].length()).trim();
				if (value.equals("true") || value.equals("false"))
					player.getPersistentData().putBoolean(words[1], Boolean.parseBoolean(value));
				else
					player.getPersistentData().putString(words[1], value);
				return "data: " + player.getPersistentData();
			}
			case "sneak" -> {
				player.setShiftKeyDown(!player.isShiftKeyDown());
				return "sneaking: " + player.isShiftKeyDown();
			}
			case "use" -> {
				String held = player.getMainHandItem().toString();
				game.use();
				return "used " + held;
			}
			case "key" -> {
				try {
					game.minecraft.pressKey(Integer.parseInt(words[1]));
					return "pressed key " + words[1];
				} catch (RuntimeException e) {
					return "unknown action: " + action;
				}
			}
			case "tick" -> {
				int ticks;
				try {
					ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				} catch (NumberFormatException e) {
					return "unknown action: " + action;
				}
				for (int i = 0; i < ticks; i++)
					game.tick();
				return "ticked " + ticks;
			}
			case "respawn" -> {
				game.respawn();
				return "respawned";
			}
			case "relog" -> {
				game.relog();
				return "relogged";
			}
			case "tabs" -> {
				return tabs();
			}
			case "show" -> {
				return show(game);
			}
			default -> {
				return "unknown action: " + action;
			}
		}
	}

	private static EquipmentSlot armorSlot(String name) {
		return switch (name) {
			case "head" -> EquipmentSlot.HEAD;
			case "chest" -> EquipmentSlot.CHEST;
			case "legs" -> EquipmentSlot.LEGS;
			case "feet" -> EquipmentSlot.FEET;
			default -> null;
		};
	}

	private static String tabs() {
		List<String> lines = new ArrayList<>();
		for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
			lines.add("tab " + id + " \"" + tab.getDisplayName().getString() + "\" (icon " + tab.getIconItem().getItem() + "):");
			tab.getDisplayItems().forEach(stack -> lines.add("  " + stack.getItem() + " \"" + itemName(stack) + "\""));
		}
		return String.join("\n", lines);
	}

	/** The item's name in the loaded language, from its translation key. */
	private static String itemName(ItemStack stack) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		return Component.translatable("item." + id.getNamespace() + "." + id.getPath()).getString();
	}

	private static String show(Game game) {
		ServerPlayer player = game.player();
		List<String> lines = new ArrayList<>();
		lines.add("main hand: " + player.getMainHandItem());
		lines.add("off hand: " + player.getOffhandItem());
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
			lines.add(slot.name().toLowerCase() + ": " + player.getItemBySlot(slot));
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			if (i != player.getInventory().selected && !player.getInventory().items.get(i).isEmpty())
				lines.add("inventory " + i + ": " + player.getInventory().items.get(i));
		}
		lines.add("data: " + player.getPersistentData());
		player.getActiveEffects().forEach(effect -> lines.add("effect: " + effect));
		game.server().getCommands().performed.forEach(command -> lines.add("command: " + command));
		game.server().getAllLevels().forEach(level -> level.sounds.forEach(sound -> lines.add("sound: " + sound)));
		game.minecraft.level.sounds.forEach(sound -> lines.add("client sound: " + sound));
		if (game.minecraft.disconnectReason != null)
			lines.add("disconnected: " + game.minecraft.disconnectReason.getString());
		return String.join("\n", lines);
	}
}
