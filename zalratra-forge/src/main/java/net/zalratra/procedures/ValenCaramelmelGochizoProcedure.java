/*
 * Equips a set of registry armor pieces when the entity's held stacks match the caramelmel_gochizo
 * and valenbuster entries. onRightClickItem filters the event by hand before calling the private
 * execute, which the public overload also reaches with a null event. With the persistent "valen"
 * flag false and m_21205_ holding the valenbuster, execute runs two server commands, places four
 * pieces, writes form "caramelmel" on the head stack, overwrites OFF_HAND and calls m_41663_ on
 * the four armor stacks. With the flag true, it retags the head, calls m_41721_(0) on all four
 * slots and overwrites OFF_HAND.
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

/**
 * Forge registers the static handler through this annotation, and the class holds no fields, so
 * nothing carries over between calls.
 */
@Mod.EventBusSubscriber
public class ValenCaramelmelGochizoProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only the call whose hand equals the entity's m_7655_() continues; any other hand returns
		// with nothing changed.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It passes null, and the private execute never
	 * reads the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity returns before any registry lookup or equipment change.
		if (entity == null)
			return;
		double num = 0;
		// The m_6144_() check and the m_21206_ stack matching caramelmel_gochizo must both pass.
		// Entities that are not a LivingEntity compare ItemStack.f_41583_ instead.
		if (entity.m_6144_()
				&& (((entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:caramelmel_gochizo")))) {
			// The "valen" flag chooses between the full setup, when it is false, and the lighter
			// refresh in the else-if, when it is true.
			if (!entity.getPersistentData().m_128471_("valen")) {
				// Without the valenbuster in m_21205_, the false-flag branch makes no change at
				// all.
				if ((((entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster")))) {
					{
						Entity _ent = entity;
						// The command runs only when m_5776_() is false and a server is present.
						// It runs at permission level 4 with the entity's position, name and level
						// as its source.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev transform valen");
						}
					}
					{
						// The save command always follows the transform command under the same
						// server check.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev save");
						}
					}
					{
						// Players receive the pieces by direct writes to f_35975_ at indexes 3, 2,
						// 1 and 0, with m_6596_() after each write. Other living entities use
						// HEAD, CHEST, LEGS and FEET, so both routes fill the same four positions
						// in the same order.
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
							_player.m_150109_().m_6596_();
						} else if (_ent instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
							_player.m_150109_().m_6596_();
						} else if (_ent instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
							_player.m_150109_().m_6596_();
						} else if (_ent instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
						}
					}
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
							_player.m_150109_().m_6596_();
						} else if (_ent instanceof LivingEntity _living) {
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
						}
					}
					(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41784_().m_128359_("form", "caramelmel");
					// Empty the off-hand
					{
						// Runs after the form tag is written. OFF_HAND is overwritten with a
						// one-count stack built from Blocks.f_50016_, and players then get
						// m_6596_().
						Entity _ent = entity;
						if (_ent instanceof LivingEntity _entity) {
							ItemStack _setstack = (new ItemStack(Blocks.f_50016_)).m_41777_();
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
					// Enchant each of the four armor pieces
					num = 0;
					// num mirrors index0 as a double cast to int, giving indexes 0 to 3 with
					// EquipmentSlot.Type.ARMOR. Each index gets two m_41663_ calls, both passing
					// 10.
					for (int index0 = 0; index0 < 4; index0++) {
						(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_)))
								.m_41663_(Enchantments.f_44963_, 10);
						(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_)))
								.m_41663_(Enchantments.f_44975_, 10);
						num = num + 1;
					}
				}
			} else if ((((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
					.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))) && (((entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster")))) {
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41784_().m_128359_("form", "caramelmel");
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_))).m_41721_(0);
				// Empty the off-hand
				{
					// In the refresh branch, the same OFF_HAND overwrite follows the m_41721_(0)
					// calls. Unlike the setup branch, this branch runs no commands and places no
					// armor.
					Entity _ent = entity;
					if (_ent instanceof LivingEntity _entity) {
						ItemStack _setstack = (new ItemStack(Blocks.f_50016_)).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
