/*
 * Turns a non-sneaking living entity that holds the white purujelly item in its main hand into the
 * Vram armour form, or refreshes that form if it is already active. One static method reads a
 * persistent boolean "vram" on the entity and picks between two branches. The first branch runs
 * two server commands as the entity and writes a full armour set. It also tags the helmet and
 * enchants every piece. The second branch only re-tags the helmet and repairs the armour. Both
 * branches play the same sound at the given coordinates.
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

public class PurujellyWhiteRightClickProcedure {
	/**
	 * The world and x, y, z are used only for the sound; every other check and change goes through
	 * the entity, and a null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Counts armour slot indices 0 to 3 inside the enchant loop; it is a double, so it is cast
		// to int on each use.
		double num = 0;
		// Nothing happens while the entity is sneaking.
		if (!entity.m_6144_()) {
			// A non-living entity is checked against an empty stack, so it never passes this test.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZalraTraModItems.PURUJELLY_WHITE.get())) {
				// An absent "vram" key reads as false, so an entity that never had the flag set
				// takes the transform branch.
				if (!entity.getPersistentData().m_128471_("vram")) {
					// The transform only goes ahead when the chest slot holds the Vrastum gear
					// chestplate; the armour written below replaces that chestplate.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("kamen_rider_gavv_rework:vrastumgear_chestplate")))) {
						{
							Entity _ent = entity;
							// The command runs only on the server side and only when a server
							// exists. Its source has permission level 4 and the entity's position,
							// rotation, name and level, so the command acts as that entity.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_()
										.m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
												_ent.m_9236_().m_7654_(), _ent), "/kamenridergavvdev save");
							}
						}
						{
							// This runs after "save", so the transform command comes second.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
												_ent.m_9236_().m_7654_(), _ent),
										"/kamenridergavvdev transform vram");
							}
						}
						// For players, armour list index 3 is the head. Writing the list directly
						// and then marking the inventory changed stores the new piece; other
						// living entities use the equipment-slot setter instead.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((3), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet"))));
						}
						// Index 2 of the armour list is the chest.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((2), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_chestplate"))));
						}
						// Index 1 of the armour list is the legs.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((1), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_leggings"))));
						}
						// Index 0 of the armour list is the feet. The helmet set at index 3 is the
						// stack that receives the "form" tag next.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((0), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_boots"))));
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", ("purujelly_white"));
						// On the server the sound is played with no excluded player, so nearby
						// clients hear it; on the client it is played locally with no distance
						// delay.
						if (world instanceof Level) {
							if (!world.m_5776_()) {
								((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1,
										1);
							} else {
								((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// The loop goes through armour indices 0 to 3, which are feet, legs, chest
						// and head. Each new piece gets two enchantments at level 10.
						num = 0;
						for (int index0 = 0; index0 < 4; index0++) {
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_)
									.m_41663_(Enchantments.f_44963_, 10);
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_)
									.m_41663_(Enchantments.f_44975_, 10);
							// This keeps num equal to index0, so EquipmentSlot lookups run 0, 1,
							// 2, 3.
							num = num + 1;
						}
					}
				} else {
					// This is the branch taken when the flag is already set. It needs the Vram
					// helmet on the head, then rewrites the form tag and sets the damage of all
					// four worn pieces to 0, with no commands and no new armour.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
							.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet")))) {
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form",
								("purujelly_white"));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
						// This plays the same sound as the transform branch.
						if (world instanceof Level) {
							if (!world.m_5776_()) {
								((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")), SoundSource.PLAYERS, 1,
										1);
							} else {
								((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_gavv_custom_rider:purujelly_test")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
				}
			}
		}
	}
}
