/*
 * Listens for item right-clicks and, when the main hand holds the purujelly gochizo, switches a
 * gavv rider to the purujelly form. If the chest slot holds neither the aka nor the bitter gavv
 * chestplate, a worn gavv or bitter gavv helmet is only retagged with form "purujelly". Otherwise
 * it runs a save command, then the transform command and full armor swap that match that
 * chestplate. After that it tags the new helmet, hands the player an owner-tagged stack and
 * enchants every armor slot. The event handler and the public overload both lead into the private
 * execute, which never reads the event.
 */
package net.zalratra.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PurujellyFormProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only the hand that matches the entity's used-item hand is processed, so the paired event
		// for the other hand returns early and the procedure runs once per click.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry for callers that have no event; it passes null, which the body never uses.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Stays the empty stack unless the chestplate branch below assigns a new one.
		ItemStack sword = ItemStack.f_41583_;
		double num = 0;
		// A non-living entity is compared as the empty stack and never matches the gochizo, so
		// nothing happens for it.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:purujelly_gochizo")))) {
			// If neither chestplate is worn, no command runs and no armor changes; the helmet is
			// only retagged when it is a gavv or bitter gavv helmet.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:aka_gavv_chestplate")))
					&& !((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:bitter_gavv_chestplate")))) {
				// Either helmet qualifies. The form is written first as "" and then as "purujelly"
				// on the same tag, so only "purujelly" remains.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "");
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "purujelly");
					// Only players receive the stack. giveItemToPlayer drops it at the player when
					// the inventory has no room.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			} else {
				sword = new ItemStack(Blocks.f_50016_);
				// Save runs on the server at permission level 4, before either armor swap, so it
				// runs while the aka or bitter chestplate is still worn.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _srv ? _srv : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "/kamenridergavvdev save");
				// The aka chestplate leads to the "transform gavv" command and the plain gavv
				// armor set.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:aka_gavv_chestplate"))) {
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _srv ? _srv : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "/kamenridergavvdev transform gavv");
					// Players get each piece written into the armor list (3 head, 2 chest, 1 legs,
					// 0 feet) with the inventory marked changed; other living entities use the
					// slot setter.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_chestplate"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_leggings"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_leggings"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_boots"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_boots"))));
					}
				}
				// This check runs after the aka swap. With an aka chestplate the chest now holds
				// the gavv chestplate, so this branch is skipped and only one set is applied. With
				// a bitter chestplate the first branch was skipped and this one runs.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:bitter_gavv_chestplate"))) {
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _srv ? _srv : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "/kamenridergavvdev transform bitter");
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_chestplate"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_leggings"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_leggings"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_boots"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_boots"))));
					}
				}
				// Stores the entity's UUID string under "owner" before the copy below, so the
				// stack handed over carries the tag.
				sword.m_41784_().m_128359_("owner", entity.m_20149_());
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "purujelly");
				// Only players receive a single-count copy of the tagged stack.
				if (entity instanceof Player _player) {
					ItemStack _setstack = sword.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// num runs 0 to 3, which selects feet, legs, chest and head in turn, so every
				// armor slot gets both enchantments at level 10.
				num = 0;
				for (int index0 = 0; index0 < 4; index0++) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
					num = num + 1;
				}
			}
		}
	}
}
