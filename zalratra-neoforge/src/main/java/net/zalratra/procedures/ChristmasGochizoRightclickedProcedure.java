/*
 * Handles use of the Christmas gochizo item by an entity whose persistent granute_type is "half
 * granute" and that holds the gochizo in its main hand. If the head item lacks the forge:transform
 * tag, the entity runs two server commands and is equipped with a full armor set looked up by
 * registry id. Its main hand is then cleared, the helmet is marked with the christmas form, and
 * all four armor pieces are cursed. If the head already holds that looked-up helmet, only the form
 * tags are reset to christmas and the main hand is cleared.
 */
package net.zalratra.procedures;

import net.zalratra.init.ZalraTraModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ChristmasGochizoRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ItemStack sword = ItemStack.EMPTY;
		double num = 0;
		// An entity with no granute_type entry never matches here, so nothing happens for it.
		if (entity.getPersistentData().getString("granute_type").equals("half granute") && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == ZalraTraModItems.CHRISTMAS_GOCHIZO.get()) {
			// The head item decides the branch: head gear without the tag leads to a full equip,
			// while tagged head gear is only updated if it is the looked-up helmet.
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
				sword = new ItemStack(Blocks.AIR);
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// Commands run only on the server, at permission level 4, with the entity
						// as source and position, so they act as if the entity issued them; both
						// run before any armor slot is replaced.
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"/gavv_dev_command armor_save");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"/gavv_dev_command transform gavv true");
					}
				}
				(sword.getOrCreateTag()).putString("owner", (entity.getStringUUID()));
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						// Armor list index 3 is the head slot, 2 the chest, 1 the legs and 0 the
						// feet. Players are written through the inventory list and other living
						// entities through setItemSlot. An id that is not registered resolves to
						// air from the item registry, which leaves the slot empty.
						_player.getInventory().armor.set(3, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
					}
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
						_player.getInventory().setChanged();
					} else if (_ent instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
					}
				}
				// Clearing the main hand consumes the held gochizo. The form and powerup tags that
				// follow are written on the current head slot, which is the helmet just equipped,
				// so they must stay after the equip steps.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
				(sword.getOrCreateTag()).putString("owner", (entity.getStringUUID()));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("christmas"));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("powerup", (""));
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						ItemStack _setstack = sword.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				num = 0;
				// num walks from 0 to 3, which byTypeAndIndex maps to feet, legs, chest and head.
				// Each equipped armor piece therefore gets both curses at level 10: binding keeps
				// the player from taking it off, and vanishing removes it on death.
				for (int index0 = 0; index0 < 4; index0++) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
					num = num + 1;
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("christmas"));
				(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("powerup", (""));
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				// In this branch the other armor slots are left as they are; only the helmet's
				// form tags were updated, and the held item is consumed here.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		}
	}
}
