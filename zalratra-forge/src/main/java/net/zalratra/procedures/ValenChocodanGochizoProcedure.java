/*
 * Fits an entity with the four kamen_rider_valen armor pieces, or refreshes pieces it already
 * wears, when the chocodan item is the trigger. It runs on a right-click item event and on direct
 * calls. onRightClickItem lets the event through for one hand only and passes the entity to the
 * private execute. The public one-argument execute reaches the same method with a null event. The
 * persistent "valen" boolean picks the path: when false, commands run and the armor is written and
 * enchanted; when true, the worn pieces are updated in place.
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
public class ValenChocodanGochizoProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// The event can reach this handler for either hand. Only the hand that equals what m_7655_
		// returns goes on, so one click runs the body at most once.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event. The null it passes is never read by the private
	 * method.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Counts the armor index for the enchant loop below: 0, 1, 2 and 3 on its four passes. It
		// is a double, so the loop casts it to int.
		double num = 0;
		// Every branch sits inside this m_6144_ check, so nothing happens when it is false.
		if (entity.m_6144_()) {
			// Only living entities have a real stack here. Any other entity is compared through
			// ItemStack.f_41583_, so it can pass only if that fallback's item equals the registry
			// result.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:chocodan"))) {
				// The false branch and the true branch below cover every value of the "valen"
				// flag.
				if (entity.getPersistentData().m_128471_("valen") == false) {
					// The transform also needs valenbuster from m_21205_. Without it the false
					// branch does nothing at all.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))) {
						{
							Entity _ent = entity;
							// The command is sent only when m_5776_ is false and a server exists.
							// It runs with permission level 4, as the entity itself, at its
							// position, rotation and level.
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"/kamenridergavvdev transform valen");
							}
						}
						{
							// "save" is issued after "transform valen", in the same call and under
							// the same guard.
							Entity _ent = entity;
							if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
								_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
										"/kamenridergavvdev save");
							}
						}
						{
							Entity _entity = entity;
							if (_entity instanceof Player _player) {
								// Armor list indices run downward from the head: 3 helmet, 2
								// chestplate, 1 leggings, 0 boots. The EquipmentSlot values used
								// for non-players follow the same order. m_6596_ follows each
								// write.
								_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
								_player.m_150109_().m_6596_();
							} else if (_entity instanceof LivingEntity _living) {
								// A living entity that is not a player gets the same piece through
								// its HEAD slot setter instead of an inventory list.
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
							}
						}
						{
							Entity _entity = entity;
							if (_entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
								_player.m_150109_().m_6596_();
							} else if (_entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
							}
						}
						{
							Entity _entity = entity;
							if (_entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
								_player.m_150109_().m_6596_();
							} else if (_entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
							}
						}
						{
							Entity _entity = entity;
							if (_entity instanceof Player _player) {
								_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
								_player.m_150109_().m_6596_();
							} else if (_entity instanceof LivingEntity _living) {
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
							}
						}
						(entity instanceof LivingEntity _livingEntity5 ? _livingEntity5.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "chocodan");
						if (entity instanceof LivingEntity _entity) {
							// The off hand is overwritten with a fresh one-count stack of
							// Blocks.f_50016_, which replaces the item checked above.
							ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						// Each pass takes armor slot index num through EquipmentSlot.m_20744_ and
						// applies two enchantments at level 10 to that slot's stack. For example,
						// pass 1 uses index 0 and leaves num at 1. After four passes num is 4 and
						// is not used again.
						for (int index0 = 0; index0 < 4; index0++) {
							(entity instanceof LivingEntity _entity
									? _entity.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num))
									: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
							(entity instanceof LivingEntity _entity
									? _entity.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num))
									: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
							num = num + 1;
						}
					}
				} else if (entity.getPersistentData().m_128471_("valen") == true) {
					// The already-transformed path runs only when the head slot holds the valen
					// helmet and m_21205_ holds valenbuster. No commands run here and no armor is
					// replaced.
					if ((entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))
							&& (entity instanceof LivingEntity _livingEntity4 ? _livingEntity4.m_21205_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))) {
						(entity instanceof LivingEntity _livingEntity5 ? _livingEntity5.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", "chocodan");
						(entity instanceof LivingEntity _livingEntity7 ? _livingEntity7.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity _livingEntity9 ? _livingEntity9.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity _livingEntity11 ? _livingEntity11.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
						(entity instanceof LivingEntity _livingEntity13 ? _livingEntity13.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
						// As in the other branch, the off hand is overwritten once the armor has
						// been updated.
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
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
}
