/*
 * Puts the Valen armor set on an entity when it uses a Popburn gochizo, from a right-click item
 * event or a direct execute call. It has the same flow as the Blizzard Sorbei procedure but checks
 * popburn_gochizo and writes the form "popburn". With the persistent "valen" flag false and the
 * valenbuster held, it issues transform and save commands, equips the four pieces, tags the
 * helmet, empties the off hand and enchants every slot. With the flag true and the suit and
 * valenbuster present, it retags the form, calls m_41721_(0) on all four pieces and empties the
 * off hand.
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
public class ValenPopburnGochizoProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// This filter lets only the event whose hand equals m_7655_() of the entity continue.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	/**
	 * Lets other procedures or commands trigger the same logic without an event object.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Returns for a null entity. A non-living entity is compared through ItemStack.f_41583_, so it
	 * fails every item check.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Holds the armor-slot index for the enchant loop, cast to int at each use.
		double num = 0;
		// Gate: m_6144_() must be true and the item of m_21206_() must be the same registry object
		// as popburn_gochizo.
		if ((entity.m_6144_()) && (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_))
				.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:popburn_gochizo"))))) {
			// A missing or false "valen" flag in persistent data starts a transformation. A true
			// flag only reapplies the form to a worn suit.
			if (!((entity.getPersistentData().m_128471_("valen")))) {
				if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
						.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))))) {
					// Server-side only, requiring m_5776_() false and a non-null m_20194_(). The
					// permission-4 source carries the entity, position and rotation.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										(entity.m_9236_() instanceof ServerLevel _level ? _level : null), 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("/kamenridergavvdev transform valen"));
					}
					// Issued after the transform command, each command with its own side check.
					if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
						entity.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
										(entity.m_9236_() instanceof ServerLevel _level ? _level : null), 4, entity.m_7755_().getString(),
										entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
								("/kamenridergavvdev save"));
					}
					// Players get f_35975_ slots 3 to 0 set directly plus m_6596_(). Other living
					// entities get m_8061_ with HEAD, CHEST, LEGS and FEET in the same order.
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3,
								new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet")))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity)
						_entity.m_8061_(EquipmentSlot.HEAD,
								new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet")))));
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2, new ItemStack(
								(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate")))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity)
						_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(
								(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_chestplate")))));
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1,
								new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings")))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity)
						_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(
								(ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_leggings")))));
					if (entity instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0,
								new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots")))));
						_player.m_150109_().m_6596_();
					} else if (entity instanceof LivingEntity _entity)
						_entity.m_8061_(EquipmentSlot.FEET,
								new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_boots")))));
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_()
							.m_128359_("form", "popburn");
					// the gochizo in the off hand is used up
					if (entity instanceof LivingEntity _entity) {
						// Replaces whatever was in the off hand, not just one item, with a count-1
						// copy of a Blocks.f_50016_ stack.
						ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					// Starting at 0 makes m_20744_(ARMOR, num) cover armor indices 0 to 3.
					num = 0;
					// enchant all four armor pieces
					for (int index1 = 0; index1 < 4; index1++) {
						((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_))
								.m_41663_(Enchantments.f_44963_, 10);
						((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.f_41583_))
								.m_41663_(Enchantments.f_44975_, 10);
						// After the fourth pass num is 4 and the loop stops. Every piece now
						// carries f_44963_ and f_44975_ at level 10.
						num = num + 1;
					}
				}
			} else {
				// Requires the Valen helmet in HEAD and the valenbuster in m_21205_(); otherwise a
				// true flag does nothing.
				if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
						.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_valen_helmet"))))
						&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
								.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:valenbuster"))))))) {
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_()
							.m_128359_("form", "popburn");
					// repair the armor
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41721_(0);
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)).m_41721_(0);
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)).m_41721_(0);
					((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)).m_41721_(0);
					// Empties the off hand after the repair, so each refresh uses up one gochizo
					// stack.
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
