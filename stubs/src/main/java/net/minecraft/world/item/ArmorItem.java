// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

/**
 * Material and type are ignored here; Minecraft's ArmorItem keeps both.
 */
public class ArmorItem extends Item {
	public enum Type {
		HELMET, CHESTPLATE, LEGGINGS, BOOTS
	}

	public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
		super(properties);
	}
}
