/*
 * Purujelly item with default properties. Its m_7203_ override first takes the superclass result.
 * It then calls PurujellyBlueRightClickedProcedure.execute with the level, the player's m_20185_,
 * m_20186_ and m_20189_ values, and the player. It returns the earlier result unchanged.
 */
package net.zalratra.item;

import net.zalratra.procedures.PurujellyBlueRightClickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PurujellyBlueItem extends Item {
	public PurujellyBlueItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		PurujellyBlueRightClickedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
