// Stand-in for Minecraft's Block. The stand-in has only air blocks, whose item is air.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
	@Override
	public Item asItem() {
		return Items.AIR;
	}
}
