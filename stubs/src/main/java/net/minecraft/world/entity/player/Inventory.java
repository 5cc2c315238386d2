// Stand-in for Minecraft's Inventory: 36 slots, the armor (0 feet to 3 head) and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = emptyList(36);
	public final List<ItemStack> armor = emptyList(4);
	public final List<ItemStack> f_35975_ = armor;
	public final List<ItemStack> offhand = emptyList(1);
	private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;
	public int selected;
	private int timesChanged;

	public Inventory(Player player) {
		this.player = player;
	}

	private static List<ItemStack> emptyList(int size) {
		ItemStack[] stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.EMPTY);
		return Arrays.asList(stacks);
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	public void setChanged() {
		timesChanged++;
	}

	public void m_6596_() {
		setChanged();
	}

	/** Puts the stack onto a like stack with room, else into the first empty slot; false when full. */
	public boolean add(ItemStack stack) {
		for (ItemStack held : items) {
			if (held.getItem() == stack.getItem() && !held.isEmpty() && String.valueOf(held.getTag()).equals(String.valueOf(stack.getTag())) && held.getCount() + stack.getCount() <= 64) {
				held.setCount(held.getCount() + stack.getCount());
				setChanged();
				return true;
			}
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEmpty()) {
				items.set(i, stack);
				setChanged();
				return true;
			}
		}
		return false;
	}

	/** Adds the stack, or drops it when the inventory is full; an empty one is skipped. */
	public void placeItemBackInInventory(ItemStack stack) {
		if (!stack.isEmpty() && !add(stack))
			player.drop(stack);
	}

	/** Gives every stack its per-tick call, worn armor included, as the game does. */
	public void tick() {
		for (List<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++)
				compartment.get(i).inventoryTick(player.level(), player, i, selected == i);
		}
	}

	public ListTag save(ListTag out) {
		for (List<ItemStack> compartment : compartments) {
			for (int i = 0; i < compartment.size(); i++) {
				CompoundTag slot = compartment.get(i).save(new CompoundTag());
				slot.putInt("Slot", i + (compartment == armor ? 100 : compartment == offhand ? 150 : 0));
				out.add(slot);
			}
		}
		return out;
	}

	public void load(ListTag in) {
		for (int i = 0; i < in.size(); i++) {
			CompoundTag slot = in.getCompound(i);
			int index = slot.getInt("Slot");
			List<ItemStack> compartment = index >= 150 ? offhand : index >= 100 ? armor : items;
			compartment.set(index % 50, ItemStack.of(slot));
		}
	}
}
