/*
 * Handles a right-click with the blue purujelly item when the entity is not sneaking, and branches
 * on the boolean "vram" in the entity's persistent data. When that flag is false and the chest
 * slot holds the vrastumgear chestplate, it runs a save command and then a transform command as
 * the entity. It then replaces all four armor slots with the vram set, tags the new helmet with
 * form "purujelly_blue", plays a sound and enchants each armor piece. When the flag is true and
 * the vram helmet is worn, it only retags the helmet, resets wear on all four armor slots and
 * plays the same sound.
 */
package net.zalratra.procedures;

import net.zalratra.init.ZalraTraModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class PurujellyBlueRightClickedProcedure {
	/**
	 * x, y and z are used only as the sound position, and world must be a Level for any sound to
	 * play; a null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Armor index for the enchant loop below, kept as a double and cast to int wherever it is
		// used.
		double num = 0;
		// The entity must not be holding the shift key and must hold the blue purujelly in its
		// main hand. A non-living entity is compared as the empty stack, so it never passes.
		if (((!entity.m_6144_()) && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZalraTraModItems.PURUJELLY_BLUE.get()))) {
			// A false or absent "vram" flag selects the transform path; this method reads the flag
			// but never sets it.
			if (!entity.getPersistentData().m_128471_("vram")) {
				// The transform only starts from the vrastumgear chestplate; with any other chest
				// item nothing happens.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:vrastumgear_chestplate"))) {
					// Commands run only on the server, as the entity at permission level 4. Save
					// is issued before any armor is replaced, so it runs while the old gear is
					// still worn.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _srv ? _srv : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "/kamenridergavvdev save");
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
						entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _srv ? _srv : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "/kamenridergavvdev transform vram");
					// Players get the armor written straight into the inventory's armor list,
					// where index 3 is the head, and the inventory is then marked changed. Other
					// living entities go through the equipment-slot setter instead.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
					}
					// Index 2 is the chest, 1 the legs and 0 the feet, the same order the enchant
					// loop walks.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
					}
					// The boots are the last piece placed, and the form tag is written after this
					// block, so it lands on the newly placed vram helmet and not on the old one.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "purujelly_blue");
					// On the server the sound is broadcast with no player excluded; on the client
					// it only plays locally. Both use volume 1 and pitch 1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// num walks 0, 1, 2, 3, which by armor type and index gives feet, legs, chest,
					// head. Each of the four new pieces therefore gets both enchantments at level
					// 10.
					num = 0;
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
						num = num + 1;
					}
				}
			} else {
				// With the flag set, only a worn vram helmet starts the refresh. No command runs
				// and no armor is replaced. The helmet's form is rewritten and the damage value of
				// all four armor slots is set to 0, which removes all wear.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "purujelly_blue");
					(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
					(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
					(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
					(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
				}
			}
		}
	}
}
