/*
 * Adds an item with default properties. On right click it runs RiderBlasterRightclickedProcedure
 * with the world and player, which reads the offhand item to pick a rider form, then returns the
 * base Item.use result.
 */
package net.zalratra.item;

import net.zalratra.procedures.RiderBlasterRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RiderBlasterItem extends Item {
	public RiderBlasterItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		RiderBlasterRightclickedProcedure.execute(world, entity);
		return ar;
	}
}
