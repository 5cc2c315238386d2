/*
 * Reacts to a right-click with an item by swapping the wearer's armor into a full matching set
 * when the held stack is mimic_key and the chest slot holds aka_gavv_chestplate or
 * bitter_gavv_chestplate. Control goes from the event handler into the private execute. That
 * method first runs a save command, then picks the armor set by the chest item and writes all four
 * pieces. It then tags a new stack with the owner and the held stack's form, gives that stack to
 * players and enchants the four armor slots. When the chest holds neither chestplate but the head
 * holds either kamen rider helmet, only the form string is copied onto the helmet and a plain
 * stack is given.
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

/**
 * Registers the class's static handlers on the Forge event bus, so onRightClickItem is called for
 * each right-click-item event without creating an instance.
 */
@Mod.EventBusSubscriber
public class MimicKeyFormProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Returns early when the event's hand differs from the hand m_7655_ reports, so only
		// events for that one hand reach execute.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null, which execute accepts because
	 * the event argument is never read.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The event parameter is nullable and unused, so both entry points behave the same for a given
	 * entity.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// stack starts as ItemStack.f_41583_, and only the chestplate branch replaces it before it
		// is tagged and given.
		ItemStack stack = ItemStack.f_41583_;
		double slot = 0;
		// The test reads the stack from m_21205_ and requires mimic_key; a non-living entity gets
		// ItemStack.f_41583_ in place of a slot read.
		if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
				.getValue(new ResourceLocation("kamen_rider_gavv_rework:mimic_key"))
				|| (entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:mimic_key"))) {
			// Chooses the transform path when the chest slot holds either chestplate; otherwise
			// control moves to the helmet check in the else-if below.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
					.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:aka_gavv_chestplate")) ? true
							: (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
									.m_41720_() == ForgeRegistries.ITEMS
											.getValue(new ResourceLocation("kamen_rider_gavv_rework:bitter_gavv_chestplate"))) {
				// stack is replaced here, so the owner tag and the give step below act on a fresh
				// stack of Blocks.f_50016_ rather than on ItemStack.f_41583_.
				stack = new ItemStack(Blocks.f_50016_);
				// The save command runs before any armor changes, and only when the level is not
				// client side and a server exists. The source has permission level 4 and carries
				// the entity's position, rotation, level, names and server.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							"/kamenridergavvdev save");
				}
				// The chest slot is read again here, not cached. The bitter branch below then reads it
				// after this branch may have replaced it, so this branch and that one cannot both
				// run while kamen_rider_gavv_chestplate differs from bitter_gavv_chestplate.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:aka_gavv_chestplate"))) {
					// Uses the same guard as the save command, and the transform command is sent
					// before the armor pieces are written.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"/kamenridergavvdev transform gavv");
					}
					// A player gets each piece written straight into the armor list, with the
					// inventory marked changed after each write; any other living entity uses
					// m_8061_ with the matching slot. Index 3 pairs with HEAD, 2 with CHEST, 1
					// with LEGS and 0 with FEET, as these paired branches show.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_chestplate"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_leggings"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_leggings"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(
								ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_boots"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(
								ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_boots"))));
					}
				}
				// Matches only if the chest still holds bitter_gavv_chestplate after the block
				// above. It writes the bitter set with the same index-to-slot pairing.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:bitter_gavv_chestplate"))) {
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								"/kamenridergavvdev transform bitter");
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_chestplate"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_chestplate"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_leggings"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_leggings"))));
					}
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_boots"))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_boots"))));
					}
				}
				// These tags are written after the armor swap, so the form string copied from the
				// held stack lands on the helmet just placed, not on the one worn before. The
				// owner tag goes on the new stack, not on the armor.
				stack.m_41784_().m_128359_("owner", entity.m_20149_());
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("form"));
				// Only players receive the stack; a copy with count 1 is handed to
				// giveItemToPlayer, so the stack kept in the local variable is not the one given.
				if (entity instanceof Player _player) {
					ItemStack _setstack = stack.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// slot counts from 0 to 3 alongside index0 and selects the armor slot by that
				// index, so each of the four armor stacks gets both enchantments at level 10.
				for (int index0 = 0; index0 < 4; index0++) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) slot))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) slot))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
					// slot is a double that is cast to int on each read; it starts at 0 and ends
					// at 4 after the last pass.
					slot = slot + 1;
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_gavv_helmet"))
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
							.m_41720_() == ForgeRegistries.ITEMS
									.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_bitter_gavv_helmet"))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_()
						.m_128359_("form", "");
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("form"));
				// In this helmet-only path the armor is left unchanged and the form string is
				// written onto the worn helmet. The player then gets one stack of Blocks.f_50016_
				// with no owner tag.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
	}
}
