/*
 * Equips a set of armor pieces from the kamen_rider_gavv_rework item registry when the held stacks
 * match. onRightClickItem filters the event by hand and passes it to the private execute, which
 * the public overload also reaches with a null event. When the persistent "valen" flag is false
 * and m_21205_ holds the valenbuster, execute runs two server commands, places the four pieces,
 * tags the head stack with form "caking", calls m_41663_ on the four armor stacks and queues a
 * gavvwhipir. When the flag is true, it only retags the head stack, calls m_41721_(0) on all four
 * slots and queues the same item.
 */
package net.zalratra.procedures;

import javax.annotation.Nullable;

import net.zalratra.ZalraTraMod;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ValenCakingGochizoProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only a call whose hand equals the entity's m_7655_() goes on; a click reported for any
		// other hand returns before anything changes.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. It passes null, and the private execute does not
	 * read the event, so both routes behave the same.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call before any stack is looked up.
		if (entity == null)
			return;
		double num = 0;
		// Both parts must hold: m_6144_() is true and the m_21206_ stack is the caking_gochizo
		// registry entry. An entity that is not a LivingEntity is checked against
		// ItemStack.f_41583_ instead.
		if (entity.m_6144_()
				&& (((entity instanceof LivingEntity livingEntity ? livingEntity.m_21206_() : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:caking_gochizo")))) {
			// The "valen" boolean in persistent data picks the branch. False leads to the full
			// setup below, and true leads to the refresh branch after it.
			if (!entity.getPersistentData().m_128471_("valen")) {
				// Setup also needs the m_21205_ stack to be the valenbuster; otherwise this branch
				// does nothing at all.
				if ((((entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_)).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster")))) {
					{
						Entity _ent = entity;
						// The command runs only when m_5776_() is false and a server exists. The
						// source carries permission level 4 plus the entity's position, name and
						// level, so the command acts as that entity.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev transform valen");
						}
					}
					{
						// The save command is dispatched right after the transform command, in
						// that fixed order, under the same server check.
						Entity _ent = entity;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									"/kamenridergavvdev save");
						}
					}
					{
						// Players get each piece written directly into f_35975_, where index 3
						// takes the helmet, 2 the chestplate, 1 the leggings and 0 the boots. This
						// matches HEAD, CHEST, LEGS and FEET for other living entities, and each
						// write is followed by m_6596_().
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
					(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41784_().m_128359_("form", "caking");
					// queueServerWork receives 5 and a lambda that keeps the entity reference. The
					// lambda gives one gavvwhipir through ItemHandlerHelper.giveItemToPlayer, and
					// only when the entity is a Player.
					ZalraTraMod.queueServerWork(5, () -> {
						{
							ItemStack _setstack = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:gavvwhipir")))).m_41777_();
							_setstack.m_41764_(1);
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
					});
					// Enchant each of the four armor pieces
					num = 0;
					// num follows index0 as a double and is cast to int, so the passes use indexes
					// 0, 1, 2 and 3 with EquipmentSlot.Type.ARMOR. Each pass makes two m_41663_
					// calls, both with 10.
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
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41784_().m_128359_("form", "caking");
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_))).m_41721_(0);
				(((entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_))).m_41721_(0);
				// This is the refresh branch: "valen" is already true, HEAD holds the valen helmet
				// and m_21205_ holds the valenbuster. It writes form "caking", calls m_41721_(0)
				// on HEAD, CHEST, LEGS and FEET, then queues the same single gavvwhipir. No
				// commands run and no armor is placed.
				ZalraTraMod.queueServerWork(5, () -> {
					{
						// A new stack is built on each run, so every qualifying click queues its
						// own separate item.
						ItemStack _setstack = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:gavvwhipir")))).m_41777_();
						_setstack.m_41764_(1);
						if (entity instanceof Player _player)
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				});
			}
		}
	}
}
