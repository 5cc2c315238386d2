// Stand-in for Minecraft's Player: its equipment lives in its Inventory.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);

	protected Player(Level level, UUID uuid, Component name) {
		super(level, uuid, name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory m_150109_() {
		return getInventory();
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}

	/** Drops the stack into the level. */
	public void drop(ItemStack stack) {
		// Only records the stack in the level's dropped list, unlike Minecraft, which spawns an
		// item entity in the world.
		level().dropped.add(stack);
	}

	@Override
	public void tick() {
		super.tick();
		inventory.tick();
	}

	@Override
	public CompoundTag saveWithoutId(CompoundTag out) {
		super.saveWithoutId(out);
		out.put("Inventory", inventory.save(new ListTag()));
		return out;
	}

	@Override
	public void load(CompoundTag in) {
		super.load(in);
		inventory.load(in.getList("Inventory"));
	}
}
