// Stand-in for Minecraft's Enchantments: the two curses the mod puts on armor.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	/**
	 * Plain Enchantment objects, without the curse behavior of Minecraft's curses.
	 */
	public static final Enchantment BINDING_CURSE = BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation("binding_curse"), new Enchantment());
	public static final Enchantment VANISHING_CURSE = BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation("vanishing_curse"), new Enchantment());
	public static final Enchantment f_44975_ = BINDING_CURSE;
	public static final Enchantment f_44963_ = VANISHING_CURSE;
}
