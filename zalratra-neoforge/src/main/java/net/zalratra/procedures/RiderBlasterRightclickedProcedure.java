/*
 * Turns a qualifying entity into one of several armored forms chosen by the item in its off hand,
 * and hands any other off-hand item on to RiderBlasterRightclickPart2Procedure. The gate is the
 * entity's persistent data: a granute_organ_transplant flag or a granute_type string that contains
 * "granute". If the head item is in the forge:transform tag and is this mod's rider helmet, a
 * matching branch re-stamps the helmet's form one tick later. If the head item is outside that
 * tag, the branch runs two server commands as the entity, equips the full rider armor set, empties
 * the off hand and curses all four pieces. Every branch writes its result as the string under the
 * helmet NBT key "form", which is the one piece of state the branches share.
 */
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
 * Has a single static entry point and no fields; nothing is kept between calls, because all state
 * lives in the entity's persistent data and in its equipped stacks.
 */
public class RiderBlasterRightclickedProcedure {
	/**
	 * The command steps check isClientSide themselves, while the armor, off-hand and NBT writes
	 * carry no side check; world is only forwarded to the second part.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any data is read, so the second part is not reached
		// either.
		if (entity == null)
			return;
		// Only the full-transformation branches reassign this, to a stack built from the air block
		// that then receives the owner UUID and is copied to a player; the re-form branches never
		// touch it.
		ItemStack TargetItem = ItemStack.EMPTY;
		// Kept as a double and cast to int for EquipmentSlot.byTypeAndIndex. Since at most one
		// branch runs per call, it starts at 0 in whichever curse loop executes and counts to 3
		// there.
		double i = 0;
		// Missing keys read as false and as an empty string, and an empty string never contains
		// "granute", so an entity with neither key skips everything, including the second part.
		// contains matches anywhere, so a type value such as "x_granute_y" passes just as
		// "granute" does.
		if (entity.getPersistentData().getBoolean("granute_organ_transplant") || entity.getPersistentData().getString("granute_type").contains("granute")) {
			// Each off-hand test compares item identity with the registry entry for that id; the
			// tests run in order and only the first match executes. A non-living entity is
			// compared through an empty stack.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:caramelmel"))) {
				// The forge:transform tag selects the path: a tagged head item means only the form
				// is switched, and any other head item, empty included, leads to the full
				// transformation in the else branch.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					// A tagged head item that is not the rider helmet matches no inner case, so
					// nothing changes and the off-hand item is kept.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The line above has just cleared form to an empty string, and this lambda
						// writes the new value one tick later. For that tick the helmet carries an
						// empty form, so a reader of the tag sees a change even when the new form
						// equals the old one. The lambda looks up the head slot again when it
						// runs, so it writes to whatever stack is worn at that moment.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/caramelmel");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Setting the off hand to an air stack consumes the item that chose
							// this branch, one tick after the right-click; for players setChanged
							// marks the inventory as modified.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Reassigned here so that the owner tag and the copy handed out at the end of
					// this branch work on a stack that belongs to this call.
					TargetItem = new ItemStack(Blocks.AIR);
					// Commands only run on the logical server when a server instance exists; on
					// the client both command steps are skipped, but the equipment changes below
					// still happen.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						// The source runs as the entity, at its position and rotation, with
						// permission level 4, and CommandSource.NULL drops any feedback text.
						// armor_save runs before the armor slots are overwritten below, while the
						// previous pieces are still worn.
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					}
					// Runs right after armor_save in the same call; performPrefixedCommand strips
					// the leading slash before dispatching.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					}
					// Stores the UUID as a string under "owner"; the same key is written again
					// with the same value just before the copy is handed out.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// In the player armor list, index 0 is the feet and index 3 the head, so index
					// 3 takes the helmet; other living entities go through setItemSlot with HEAD.
					// Each set overwrites the previous stack rather than moving it into the
					// inventory.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					// Index 2 of the player armor list is the chest slot; non-players use CHEST.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					// Index 1 of the player armor list is the legs slot; non-players use LEGS.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					// Index 0 is the feet slot; after this all four armor slots hold new,
					// unenchanted rider pieces.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// Empties the off hand straight away, unlike the delayed clear in the re-form
					// path, so the item that chose this branch is gone by the end of the call.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The form on the newly equipped helmet is then written directly, with no
					// empty value first and no one-tick delay, unlike the re-form path.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/caramelmel");
					// Only players receive the copy, with its count forced to one; other living
					// entities get nothing.
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// byTypeAndIndex with type ARMOR maps 0 to FEET, 1 to LEGS, 2 to CHEST and 3
					// to HEAD, so the four passes cover exactly the pieces equipped above. For a
					// player getItemBySlot returns the stack held in the armor list, so enchanting
					// it changes the worn item. Both curses are added at level 10, and the order
					// curse-then-binding repeats on every piece.
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						// Moves the slot index forward in step with index0; after four passes i is
						// 4 and is not read again.
						i = i + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popburn"))) {
				// Same layout as the caramelmel branch, with rider/popburn as the form written by
				// both the delayed re-form and the full transformation.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					// A tagged head item other than the rider helmet does nothing here, and the
					// popburn item stays in the off hand.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The form is empty for one tick, and then the lambda writes rider/popburn
						// to whatever stack is in the head slot at that moment.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/popburn");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clears the off hand one tick after the click, consuming the popburn
							// item.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Fresh stack for this call; it receives the owner UUID and its copy goes to a
					// player at the end of the branch.
					TargetItem = new ItemStack(Blocks.AIR);
					// Server-only; the entity source at permission level 4 runs armor_save while
					// the old armor is still equipped.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					}
					// The transform command runs second, with the same source settings as the
					// first.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// Replaces the head slot (player armor index 3) with a new helmet whose form
					// is written further down.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					// After the boots go in at index 0, all four slots hold new rider pieces ready
					// for the curse loop.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// Consumes the popburn item immediately, before the form is written.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/popburn");
					// Only players receive the owner-tagged copy, count one.
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// The index starts at 0 here too, because the caramelmel loop only runs when
					// that branch is taken; slots are cursed from feet to head.
					for (int index1 = 0; index1 < 4; index1++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:chocodon"))) {
				// Chocodon repeats the same two paths, with rider/chocodon as the form value.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// One tick later the head slot is read again and rider/chocodon is written
						// over the empty form set just above.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/chocodon");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Empties the off hand after the delay, consuming the chocodon item.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Stack for the owner tag and the player copy in this branch.
					TargetItem = new ItemStack(Blocks.AIR);
					// Skipped on the client; on the server armor_save runs before any armor slot
					// is replaced.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					}
					// Runs the transform command as the entity, with feedback dropped through
					// CommandSource.NULL.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// Each of the four pieces overwrites its slot; players go through the armor
					// list, other living entities through setItemSlot.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// The chocodon item is removed here, at once, not after a tick.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Rewrites the owner tag and then sets rider/chocodon on the helmet just
					// equipped.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/chocodon");
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// Adds vanishing and binding curses at level 10 to feet, legs, chest and head,
					// in that order.
					for (int index2 = 0; index2 < 4; index2++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popping_gummy"))) {
				// The item id here is popping_gummy, but the form string written below is
				// rider/poppin_gummy; code reading the form must match that exact spelling.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// After an empty form for one tick, writes rider/poppin_gummy to the
						// current head stack.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/poppin_gummy");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Consumes the popping_gummy item one tick after the click.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Owner-tagged stack for this branch, copied to a player at the end.
					TargetItem = new ItemStack(Blocks.AIR);
					// On the server only, armor_save runs first while the previous armor is still
					// worn.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					}
					// The transform command follows immediately in the same call.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// Overwrites the head slot with a new rider helmet; the old head stack is not
					// returned.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// Empties the off hand right away in the full-transformation path.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The helmet now worn gets rider/poppin_gummy directly, with no empty value
					// first.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/poppin_gummy");
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// Curses the four new pieces, feet first, each with both curses at level 10.
					for (int index3 = 0; index3 < 4; index3++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:cookie"))) {
				// Cookie branch, with rider/cookie as the form value on both paths.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					// Only this mod's rider helmet is re-formed; another tagged head item leaves
					// everything unchanged.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The delayed write places rider/cookie on whatever is in the head slot
						// one tick from now.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/cookie");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clears the off hand after the delay, consuming the cookie item.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Stack that carries the owner UUID and is copied to a player later in this
					// branch.
					TargetItem = new ItemStack(Blocks.AIR);
					// armor_save runs server-side before the armor below replaces the current
					// pieces.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command armor_save");
					}
					// Second command, same entity source at permission level 4.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// Head slot first, then chest, legs and feet, each replaced with a new rider
					// piece.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// Removes the cookie item from the off hand immediately.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Writes the owner again and then sets rider/cookie on the newly equipped
					// helmet.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/cookie");
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// Curses every armor slot from feet to head; the index starts at 0 because no
					// earlier loop has run.
					for (int index4 = 0; index4 < 4; index4++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:bakucan")))
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gurucan"))) {
				// Reached by either of two off-hand items, and both write the same form,
				// rider/bakucan, so the helmet does not record which item was used.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// One tick later rider/bakucan replaces the empty form on the current head
						// stack, whichever of the two items started it.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/bakucan");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Consumes whichever of the two items was in the off hand, one tick
							// after the click.
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.getInventory().setChanged();
							}
						});
					}
				} else {
					// Stack for the owner tag and player copy, shared by both triggering items.
					TargetItem = new ItemStack(Blocks.AIR);
					// Server-only; armor_save runs while the previous armor is still equipped.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"/gavv_dev_command armor_save");
					}
					// The transform command runs as the entity straight after armor_save.
					if (!entity.level().isClientSide() && entity.getServer() != null) {
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel ? (ServerLevel) entity.level() : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"/gavv_dev_command transform valen true");
					}
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					// Replaces the four armor slots with new rider pieces, overwriting what was
					// there.
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _entity)
						_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					// Empties the off hand at once, removing the bakucan or gurucan item.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Sets the owner again, then writes rider/bakucan on the new helmet for either
					// item.
					TargetItem.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/bakucan");
					// Players get the owner-tagged copy with a count of one.
					if (entity instanceof Player _player) {
						ItemStack _stktoadd = (TargetItem).copy();
						_stktoadd.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
					}
					// Last curse loop; it covers feet, legs, chest and head with both curses at
					// level 10.
					for (int index5 = 0; index5 < 4; index5++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i)) : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						// i reaches 4 at the end of the loop; after this branch control leaves the
						// method.
						i = i + 1;
					}
				}
			} else {
				// any other offhand item is handled by the second part
				RiderBlasterRightclickPart2Procedure.execute(world, entity);
			}
		}
	}
}
