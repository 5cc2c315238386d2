/*
 * Handles right-click item events and turns a sneaking entity into the Valen form, or refreshes
 * that form. It needs the bakucan gochizo in the off hand and the valenbuster in the main hand.
 * The event handler forwards to a private execute, which reads a persistent "valen" flag. When the
 * flag is unset, execute runs two server commands as the entity, equips and enchants the Valen
 * armour, and tags the helmet. When the flag is set, it re-tags the helmet and repairs the armour.
 * Both paths then overwrite the off-hand stack.
 */
package net.zalratra.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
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
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ValenBakucanGochizoProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Right-click events can fire once for each hand. Only the hand the player is currently
		// using continues, so one click runs execute once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * This entry point is for callers without an event; it passes null to the private overload.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The event is accepted but never read, so the null from the public overload has no effect.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double num = 0;
		// Unlike the plain right-click path, this one only acts while the entity is sneaking.
		if (entity.m_6144_()) {
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
					.getValue(new ResourceLocation("kamen_rider_gavv_rework:bakucan_gochizo"))))) {
				// An absent "valen" key reads as false, which selects the transform branch.
				if (!entity.getPersistentData().m_128471_("valen")) {
					// The main hand must hold the valenbuster; a non-living entity compares an
					// empty stack and fails.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster")))) {
						{
							Entity _ent = entity;
							// Commands run only server-side with a server present, using a
							// permission-4 source positioned and named as the entity. The
							// transform command is sent before the save command here.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_()
										.m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
												_ent.m_9236_().m_7654_(), _ent), "/kamenridergavvdev transform valen");
							}
						}
						{
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
												_ent.m_9236_().m_7654_(), _ent),
										"/kamenridergavvdev save");
							}
						}
						// Players get armour list indices 3, 2, 1, 0 (head, chest, legs, feet),
						// with the inventory marked changed after each write. Other living
						// entities use the equipment-slot setter.
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((3), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((2), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((1), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
						}
						if (entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set((0), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
							_player.m_150109_().m_6596_();
						} else {
							if (entity instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
						}
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", ("bakucan"));
						// After the armour is set, the off hand, which held the gochizo checked
						// above, is replaced by a single fresh stack of a fixed block. The player
						// inventory is then marked changed.
						if (entity instanceof LivingEntity _livingEntity0) {
							ItemStack _setstack = new ItemStack(Blocks.f_50626_).m_41777_();
							_setstack.m_41764_(1);
							_livingEntity0.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_livingEntity0 instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						// The loop walks armour indices 0 to 3 (feet up to head), adding two
						// enchantments at level 10 to each newly equipped piece.
						num = 0;
						for (int index0 = 0; index0 < 4; index0++) {
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_)
									.m_41663_(Enchantments.f_44963_, 10);
							(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_)
									.m_41663_(Enchantments.f_44975_, 10);
							num = num + 1;
						}
					}
				} else {
					// This refresh branch needs both the Valen helmet worn and the valenbuster
					// still in the main hand. It rewrites the form tag and resets the damage of
					// all four pieces to 0.
					if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
							.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet")))
							&& ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)
									.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))))) {
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form",
								("bakucan"));
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
						// The refresh path also overwrites the off-hand gochizo with the same
						// one-item block stack.
						if (entity instanceof LivingEntity _livingEntity27) {
							ItemStack _setstack = new ItemStack(Blocks.f_50626_).m_41777_();
							_setstack.m_41764_(1);
							_livingEntity27.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_livingEntity27 instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
				}
			}
		}
	}
}
