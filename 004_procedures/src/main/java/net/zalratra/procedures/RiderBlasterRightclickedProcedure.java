package net.zalratra.procedures;

import net.zalratra.ZalraTraMod;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Keeps no state of its own. All state is read from the entity's persistent data and written to
 * its equipment and the head item's tag.
 */
public class RiderBlasterRightclickedProcedure {
	// Transforms a granute entity based on its offhand item, or switches the form if already wearing the rider helmet.
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, so every later step may call entity methods without a
		// check.
		if (entity == null)
			return;
		// Starts empty; each full-transform branch replaces it with a new stack before tagging it
		// and handing a copy to a player.
		ItemStack granuteVar = ItemStack.EMPTY;
		// Counter for the curse loops, held as a double and cast to int for each slot index. It is
		// reset to 0 before each loop.
		double i = 0;
		// Either marker is enough. A missing boolean reads false and a missing string reads empty,
		// so an entity with neither key does nothing.
		if ((entity.getPersistentData().getBoolean("granute_organ_transplant") || (entity.getPersistentData().getString("granute_type")).contains("granute"))) {
			// Only the offhand item picks the form. A non-living entity is tested with
			// ItemStack.EMPTY, and when no branch matches, nothing changes.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:caramelmel"))) {
				// A head item outside the transform tag leads to a full transform. A tagged head
				// item leads to the form switch below only if it is the rider helmet; any other
				// tagged head item leaves the entity unchanged.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					granuteVar = new ItemStack(Blocks.AIR);
					// Server only, run as the entity with permission level 4. It runs before the
					// armor slots are overwritten below, so anything this command reads from the
					// equipment still sees the old armor.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					// Also server only. It is issued after armor_save and before any equipment is
					// replaced, so neither step sees the new armor.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					// The owner is the entity's UUID string. Writing it again further down sets
					// the same value, so the repeat does not change the result.
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						// In the player armor list, index 3 is the head and index 0 the feet. Each
						// set is followed by setChanged so the inventory is marked dirty.
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						// Non-player living entities take the piece through setItemSlot, because
						// only players have an armor list.
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// The offhand is emptied only after the offhand comparison above, which
					// consumes the item that picked the form. Moving this earlier would make no
					// branch match.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The form is written to the head slot after the helmet was placed above, so
					// it lands on the new helmet rather than on whatever was worn before.
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/caramelmel"));
					// Only players receive the tagged stack. A single copy is handed over, and
					// giveItemToPlayer drops it in the world if the inventory is full.
					if (entity instanceof Player _player) {
						ItemStack _setstack = granuteVar.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					// byTypeAndIndex with ARMOR maps 0 to 3 onto feet, legs, chest and head. Four
					// passes therefore cover every armor slot just filled. Binding keeps a player
					// from taking the pieces off, and vanishing removes them on death.
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, (int) 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, (int) 10);
						i = i + 1;
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
					// This is the form switch for an entity already wearing the rider helmet. The
					// form was blanked just above and is restored one tick later, so for one tick
					// the tag holds an empty form. The offhand is emptied only in that later tick.
					ZalraTraMod.queueServerWork(1, () -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/caramelmel"));
						// This runs a tick later, so the entity may have changed. The head slot is
						// read again at that point rather than captured now.
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The offhand is cleared inside the delayed task, so until it runs the
						// item that picked the form is still held.
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popburn"))) {
				// Same steps and order as the caramelmel branch. Only the form written to the
				// helmet, rider/popburn, differs.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					granuteVar = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					// The owner tag is written twice in this branch, as in the others, with the
					// same value.
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/popburn"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = granuteVar.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					for (int index1 = 0; index1 < 4; index1++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, (int) 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, (int) 10);
						i = i + 1;
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
					// Form switch for popburn. The form is blank for one tick, then restored and
					// the offhand cleared in the delayed task.
					ZalraTraMod.queueServerWork(1, () -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/popburn"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:chocodon"))) {
				// Same steps and order as the caramelmel branch. Only the form written to the
				// helmet, rider/chocodon, differs.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					granuteVar = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/chocodon"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = granuteVar.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					for (int index2 = 0; index2 < 4; index2++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, (int) 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, (int) 10);
						i = i + 1;
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
					// Form switch for chocodon. The form is blank for one tick, then restored and
					// the offhand cleared in the delayed task.
					ZalraTraMod.queueServerWork(1, () -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/chocodon"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popping_gummy"))) {
				// Same steps and order as the caramelmel branch. Here the form written is
				// rider/poppin_gummy, which is spelled differently from the item id that was
				// matched.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					granuteVar = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/poppin_gummy"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = granuteVar.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					for (int index3 = 0; index3 < 4; index3++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, (int) 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, (int) 10);
						i = i + 1;
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
					// Form switch for poppin_gummy. The form is blank for one tick, then restored
					// and the offhand cleared in the delayed task.
					ZalraTraMod.queueServerWork(1, () -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/poppin_gummy"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					});
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:cookie"))) {
				// Same steps and order as the caramelmel branch. Only the form written to the
				// helmet, rider/cookie, differs.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					granuteVar = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _ser ? _ser : null, 4,
								entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity) {
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					granuteVar.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/cookie"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = granuteVar.copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					for (int index4 = 0; index4 < 4; index4++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, (int) 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, (int) 10);
						i = i + 1;
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
					// Form switch for cookie. The form is blank for one tick, then restored and
					// the offhand cleared in the delayed task.
					ZalraTraMod.queueServerWork(1, () -> {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("rider/cookie"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					});
				}
			}
		}
	}
}
