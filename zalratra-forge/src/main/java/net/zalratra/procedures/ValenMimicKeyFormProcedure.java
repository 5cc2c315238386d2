/*
 * Handles item right-clicks: when the entity passes the m_6144_ check while holding the mimic key
 * in its off hand, it either transforms for the first time or, if already transformed, switches
 * form. The Forge handler filters to one hand and passes control to the private execute, which the
 * public execute(Entity) also reaches with a null event. The first-time path runs two server
 * commands, equips a four-piece Valen armor set, copies the key's form tag onto the helmet,
 * empties the off hand and enchants the armor. The second path copies the form, sets each armor
 * piece's damage to zero and empties the off hand. The persistent "valen" boolean chooses between
 * the two paths.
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
public class ValenMimicKeyFormProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// The handler goes on only when the event's hand equals the entity's m_7655_ hand; a click
		// reported for any other hand returns without doing anything.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null as the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Returns at once for a null entity; everything after this depends on the entity's held items,
	 * worn armor and persistent data.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double num = 0;
		// Both paths require m_6144_ to be true and the off-hand (m_21206_) item to be the
		// registered mimic key; an entity that is not living is checked against ItemStack.f_41583_
		// instead.
		if ((entity.m_6144_())
				&& (((entity instanceof LivingEntity _livEnt24 ? _livEnt24.m_21206_() : ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("kamen_rider_gavv_rework:mimic_key"))))) {
			// When the persistent "valen" boolean is false, the first-time path runs; otherwise
			// the else branch tries the form switch.
			if (!(entity.getPersistentData().m_128471_("valen"))) {
				// The first-time path also needs the valenbuster in the main hand (m_21205_);
				// without it, nothing happens.
				if ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)
						.m_41720_() == ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))) {
					// Transform via the mod's server commands, then equip the full Valen armor set
					if (!((entity).m_9236_().m_5776_())
							&& (entity).m_20194_() != null) {
						(entity).m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, (entity).m_20182_(), (entity).m_20155_(),
										(entity).m_9236_() instanceof ServerLevel ? (ServerLevel) (entity).m_9236_()
												: null,
										4, (entity).m_7755_().getString(), (entity).m_5446_(),
										(entity).m_9236_().m_7654_(), entity),
								new String("/kamenridergavvdev transform valen"));
					}
					// The save command runs second, after the transform command, with the same
					// level-4 command source built from the entity's position, rotation, level and
					// names. Both commands are skipped when m_5776_ is true or there is no server.
					if (!((entity).m_9236_().m_5776_())
							&& (entity).m_20194_() != null) {
						(entity).m_20194_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, (entity).m_20182_(),
												(entity).m_20155_(),
												(entity).m_9236_() instanceof ServerLevel
														? (ServerLevel) (entity).m_9236_()
														: null,
												4, (entity).m_7755_().getString(), (entity).m_5446_(),
												(entity).m_9236_().m_7654_(), entity),
										new String("/kamenridergavvdev save"));
					}
					// A player's armor goes straight into inventory list f_35975_, where index 3
					// pairs with HEAD, 2 with CHEST, 1 with LEGS and 0 with FEET; m_6596_ marks
					// the inventory changed. Other living entities get the piece through m_8061_
					// with the matching slot.
					if (entity instanceof Player) {
						((Player) entity).m_150109_().f_35975_.set(3,
								new ItemStack(ForgeRegistries.ITEMS.getValue(
										new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
						((Player) entity).m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity) {
						((LivingEntity) entity).m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(
								new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))));
					}
					if (entity instanceof Player) {
						((Player) entity).m_150109_().f_35975_.set(2,
								new ItemStack(ForgeRegistries.ITEMS.getValue(
										new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
						((Player) entity).m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity) {
						((LivingEntity) entity).m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate"))));
					}
					if (entity instanceof Player) {
						((Player) entity).m_150109_().f_35975_.set(1,
								new ItemStack(ForgeRegistries.ITEMS.getValue(
										new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
						((Player) entity).m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity) {
						((LivingEntity) entity).m_8061_(EquipmentSlot.LEGS,
								new ItemStack(ForgeRegistries.ITEMS.getValue(
										new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings"))));
					}
					if (entity instanceof Player) {
						((Player) entity).m_150109_().f_35975_.set(0,
								new ItemStack(ForgeRegistries.ITEMS.getValue(
										new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
						((Player) entity).m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity) {
						((LivingEntity) entity).m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots"))));
					}
					// Copy the key's form onto the helmet and consume the key from the off hand
					(entity instanceof LivingEntity _entGetArmor
							? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
							: ItemStack.f_41583_)
							.m_41784_()
							.m_128359_("form",
									(((entity instanceof LivingEntity _livEnt431
											? _livEnt431.m_21206_()
											: ItemStack.f_41583_).m_41784_())
											.m_128461_(("form"))));
					// The off hand is overwritten only after the form tag has been read from it
					// above. Reversing these steps would copy the form from the replacement stack
					// instead of from the key.
					if (entity instanceof LivingEntity _entity) {
						// The replacement stack is built from Blocks.f_50016_, copied, and given a
						// count of 1 before m_21008_ puts it in the off hand.
						ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					// num steps through 0, 1, 2 and 3 and picks the armor slot through m_20744_
					// with Type.ARMOR, so each of the four pieces gets both enchantments at level
					// 10. This loop must follow the equipping, or the old stacks would be
					// enchanted and then replaced.
					num = 0;
					// Enchant each of the four armor pieces
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num)))
								: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
						(entity instanceof LivingEntity _entGetArmor
								? _entGetArmor.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num)))
								: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
						num = num + 1;
					}
				}
			} else if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
					: ItemStack.f_41583_).m_41720_() == ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet")))
					&& ((entity instanceof LivingEntity _livEnt74 ? _livEnt74.m_21205_() : ItemStack.f_41583_)
							.m_41720_() == ForgeRegistries.ITEMS
									.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster")))) {
				// Already transformed: switch form, repair the armor and consume the key
				(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
						: ItemStack.f_41583_)
						.m_41784_()
						.m_128359_("form",
								(((entity instanceof LivingEntity _livEnt91 ? _livEnt91.m_21206_()
										: ItemStack.f_41583_).m_41784_())
										.m_128461_(("form"))));
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41721_(0);
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41721_(0);
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41721_(0);
				(entity instanceof LivingEntity _entity ? _entity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41721_(0);
				// The form switch runs only when the flag is true, the head slot holds the Valen
				// helmet and the main hand holds the valenbuster. As in the first path, the key is
				// consumed only after its form tag has been copied to the helmet and the four
				// armor damage values have been set to 0.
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
