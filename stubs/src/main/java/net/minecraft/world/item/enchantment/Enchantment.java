// Stand-in for Minecraft's Enchantment; its id is its key in BuiltInRegistries.ENCHANTMENT.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
