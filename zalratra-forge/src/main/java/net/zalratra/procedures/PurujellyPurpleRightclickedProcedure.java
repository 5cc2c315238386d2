/*
 * Handles an entity using the PURUJELLY_PURPLE item, either transforming it into a vram armor set
 * or switching an existing set's form. Nothing happens unless entity.m_6144_() is false and the
 * stack from m_21205_ holds that item. The "vram" persistent-data entry then selects the path.
 * When it is false and a vrastumgear chestplate is in CHEST, the code runs two server commands,
 * swaps in four vram armor pieces, writes form "purujelly_purple" to the helmet, plays a sound and
 * enchants the armor. When it is true and a vram helmet is on HEAD, only the form tag, the
 * m_41721_(0) calls and the sound happen.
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class PurujellyPurpleRightclickedProcedure {
	/**
	 * The coordinates only position the sound; a null entity returns immediately.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// slot holds the armor index for the enchant loop and is cast to int before use.
		double slot = 0;
		// For an entity that is not a LivingEntity, the item check runs against
		// ItemStack.f_41583_.
		if (!entity.m_6144_() && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZalraTraModItems.PURUJELLY_PURPLE
				.get())) {
			// A false "vram" entry means a full transformation; a true entry falls through to the
			// form-switch branch.
			if (!entity.getPersistentData().m_128471_("vram")) {
				// Transformation needs the kamen_rider_gavv_rework vrastumgear chestplate, fetched
				// from ForgeRegistries.ITEMS, to be the item in the CHEST slot.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:vrastumgear_chestplate"))) {
					{
						Entity _ent = entity;
						// Guarded by m_5776_ being false and m_20194_ being present. The command
						// source is at the entity's position, names the entity and has permission
						// level 4. "save" runs before the armor swap, so it observes the
						// pre-transform equipment.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_()), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
											_ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev save");
						}
					}
					{
						Entity _ent = entity;
						// The transform command follows save, using an identical source stack and
						// guard.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(_ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_()), _ent.m_20155_(),
											_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
											_ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev transform vram");
						}
					}
					// For a player, armor array index 3 is set directly and m_6596_ marks the
					// inventory. A non-player living entity receives the helmet through m_8061_
					// with HEAD, and any other entity is skipped.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3,
								new ItemStack(
										ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
						_player.m_150109_().m_6596_();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.HEAD,
									new ItemStack(
											ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
					}
					// Index 2 here matches CHEST in the fallback, following the same 3-to-0 order.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(
								ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
						_player.m_150109_().m_6596_();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(
									ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1,
								new ItemStack(
										ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
						_player.m_150109_().m_6596_();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.LEGS,
									new ItemStack(
											ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
					}
					// Boots go to index 0 or FEET. The helmet tag is written after this point, so
					// it applies to the freshly placed vram helmet.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0,
								new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
						_player.m_150109_().m_6596_();
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_8061_(EquipmentSlot.FEET,
									new ItemStack(
											ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
					}
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
							.m_128359_("form", "purujelly_purple");
					// m_5594_ with a null player is used when m_5776_ is false, and m_7785_
					// otherwise; both play at volume 1 and pitch 1.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
									SoundSource.PLAYERS, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					slot = 0;
					// Four passes with slot at 0, 1, 2 and 3 select the ARMOR slots via m_20744_.
					// Each stack receives f_44963_ and f_44975_ at level 10 through m_41663_.
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (slot)))
								: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (slot)))
								: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
						// slot and index0 advance together, so the loop ends after the fourth
						// slot.
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "purujelly_purple");
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
				// Reached when "vram" is true and the vram helmet is worn. No commands run and no
				// armor is swapped: the helmet's form becomes "purujelly_purple", m_41721_(0) is
				// applied to all four armor stacks, and the same sound follows.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
								SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
			}
		}
	}
}
