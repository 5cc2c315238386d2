/*
 * Purujelly item with default properties. Its m_7203_ override first gets the superclass result.
 * It then hands the level, the player's m_20185_, m_20186_ and m_20189_ values, and the player to
 * PurujellyGreenRightClickedProcedure.execute. It returns that first result whatever the procedure
 * does.
 */
package net.zalratra.item;

import net.zalratra.procedures.PurujellyGreenRightClickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PurujellyGreenItem extends Item {
	public PurujellyGreenItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		PurujellyGreenRightClickedProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
