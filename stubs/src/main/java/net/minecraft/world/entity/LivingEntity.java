// Stand-in for Minecraft's LivingEntity: equipment by slot, hands and effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

	protected LivingEntity(Level level, UUID uuid, Component name) {
		super(level, uuid, name);
	}

	public abstract ItemStack getItemBySlot(EquipmentSlot slot);

	public ItemStack m_6844_(EquipmentSlot slot) {
		return getItemBySlot(slot);
	}

	public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		setItemSlot(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		setItemInHand(hand, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21205_() {
		return getMainHandItem();
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21206_() {
		return getOffhandItem();
	}

	/** The hand of the item in use; the stand-in never holds an item in use, so the main hand. */
	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}

	public InteractionHand m_7655_() {
		return getUsedItemHand();
	}

	/** Adds the effect, or keeps the stronger of it and the one already active. */
	public boolean addEffect(MobEffectInstance effect) {
		// Adds with no check that the entity accepts the effect and fires no events, unlike
		// Minecraft, where an entity can refuse an effect.
		MobEffectInstance active = activeEffects.get(effect.getEffect());
		if (active == null) {
			activeEffects.put(effect.getEffect(), effect);
			return true;
		}
		return active.update(effect);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		return addEffect(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	@Override
	public void tick() {
		super.tick();
		// Only counts effects down and drops finished ones here, unlike Minecraft, where each
		// active effect also does its work, such as regeneration healing.
		activeEffects.values().removeIf(effect -> !effect.tick());
	}
}
