/*
 * Adds an item with default properties. On right click it runs
 * ChristmasGochizoRightclickedProcedure for the player, then returns the base Item.use result
 * unchanged.
 */
package net.zalratra.item;

import net.zalratra.procedures.ChristmasGochizoRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChristmasGochizoItem extends Item {
	public ChristmasGochizoItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		ChristmasGochizoRightclickedProcedure.execute(entity);
		return ar;
	}
}
