/*
 * Defines a four-piece armor set on the iron armor material. There is one nested subclass per
 * armor slot, and each uses default item properties. Only the helmet adds behavior: while a player
 * wears it, every inventory tick runs a per-tick procedure.
 */
package net.zalratra.item;

import net.zalratra.procedures.RiderArmorHelmetTickEventProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class RiderArmorItem extends ArmorItem {
	public RiderArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super(ArmorMaterials.IRON, type, properties);
	}

	public static class Helmet extends RiderArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			// inventoryTick is called for stacks anywhere in an inventory. The armor-list check
			// restricts the procedure to a helmet a player is actually wearing. A helmet in the
			// hotbar or main inventory, or one carried by a non-player entity, does nothing.
			if (entity instanceof Player player && player.getInventory().armor.contains(itemstack)) {
				RiderArmorHelmetTickEventProcedure.execute(entity);
			}
		}
	}

	public static class Chestplate extends RiderArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends RiderArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends RiderArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
