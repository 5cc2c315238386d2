/*
 * Handles a right-click action for entities marked as granute in their persistent data, picking
 * one of seven forms from the item held in the offhand. If the head slot holds the mod's rider
 * helmet carrying the forge:transform tag, the helmet's form tag is blanked and then set to the
 * new form by a task queued with a delay of 1, and that task also clears the offhand. If the head
 * slot lacks the tag, the entity is transformed from scratch: two server commands run as the
 * entity, all four armor slots get the rider set, the offhand is cleared, the new helmet gets its
 * form tag, and each armor piece is given curse of vanishing and curse of binding. A tagged head
 * item other than the rider helmet leaves the entity unchanged. All state lives in the entity's
 * equipment and persistent data, and the class holds no fields.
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
 * Holds only the static execute method and no instance state, so calls from different entities
 * share nothing.
 */
public class RiderBlasterRightclickPart2Procedure {
	/**
	 * Returns at once for a null entity. Otherwise it walks an if/else-if chain keyed on the
	 * offhand item, so at most one form branch runs per call, and nothing happens when none of the
	 * seven offhand items matches. For a non-living entity, each equipment read below yields
	 * ItemStack.EMPTY through the instanceof ternaries.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Holds the stack the from-scratch transformation hands to a player. It stays
		// ItemStack.EMPTY on every other path.
		ItemStack sword = ItemStack.EMPTY;
		// Shared by the seven curse loops below. Only one branch runs per call, and each loop
		// resets it to 0 before use, so no value carries over between branches.
		double slot = 0;
		// Gates everything on the entity's own persistent NBT: either the boolean flag is true or
		// the type string contains granute as a substring. A missing boolean key reads as false,
		// so an entity that has neither key set falls through and nothing else runs.
		if (entity.getPersistentData().getBoolean("granute_organ_transplant") || entity.getPersistentData().getString("granute_type").contains("granute")) {
			// The offhand item is compared by identity with the entry the item registry returns
			// for this namespaced id. Only the item type is matched, so the offhand stack's count
			// and NBT make no difference.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:eleganmacaron"))) {
				// The forge:transform tag on the head item splits two cases. A tagged head item
				// means a form is already worn, so only the form changes. An untagged head item,
				// or an empty head slot, leads to the full transformation in the else branch.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					// Only the rider helmet itself is re-formed. Any other item that carries the
					// tag makes this branch end with no effect.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// re-apply the form one tick later so the change is picked up
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/eleganmacaron");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Replaces the offhand with an air stack, removing whatever the
							// offhand holds when the task runs, normally the item that picked this
							// branch. For players the inventory is then marked changed.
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
					// The owner tag and the player hand-out further down both act on this value.
					sword = new ItemStack(Blocks.AIR);
					// Commands are issued only on the server with a live server. The source uses
					// CommandSource.NULL, so feedback messages go nowhere. It also uses permission
					// level 4 and the entity's position, rotation, name and display name, and
					// names the entity itself as executor, so each command runs as if the entity
					// issued it.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					// Issued right after armor_save and before any armor slot below is
					// overwritten. Moving either command below the armor writes would change what
					// the entity wears when it is issued.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					// Writes the entity's UUID string under owner in the sword stack's tag.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					// The player armor list runs feet 0, legs 1, chest 2, head 3, so index 3 is
					// the head. Other living entities take the matching EquipmentSlot write in the
					// else branch. In both cases the slot's previous item is replaced, not
					// dropped.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					// Index 2 in the same list is the chest slot. Non-players use
					// EquipmentSlot.CHEST instead.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					// Index 1 is the legs slot.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					// Index 0 is the feet slot. After this step all four slots hold newly made
					// rider pieces, and the curse loop at the end enchants these pieces.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// On this path the offhand is cleared right away, unlike the tagged-helmet
					// path, where the clear waits for the queued task. Either way the item that
					// picked the branch leaves the offhand.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The form tag is written next, after the four armor writes above, so it lands
					// on the new helmet now in the head slot. Written before the helmet swap, it
					// would go away with the replaced stack.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/eleganmacaron");
					// Only players receive a one-count copy of sword. The item handler helper puts
					// it into the inventory, or drops it at the player when there is no room.
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// slot is a double used only as the armor index. The int cast is exact for
					// the values 0 to 3 it takes here.
					slot = 0;
					// Trace of slot: 0 maps to FEET, 1 to LEGS, 2 to CHEST and 3 to HEAD through
					// byTypeAndIndex, and slot ends at 4. Each stack is enchanted in place, level
					// 10 of each curse. Because the helmet already carries its form tag, the
					// enchantments sit beside that tag rather than replacing it.
					for (int index0 = 0; index0 < 4; index0++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						// Advances in step with the loop counter, so slot and the loop index
						// always hold the same value.
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:bubble_ramune"))) {
				// The same head-slot split as the first branch. The form written on both paths
				// here is rider/bubble_ramune.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The lambda captures the entity, not a stack, so the head slot is read
						// again when the task runs. If the helmet was swapped in the meantime, the
						// form lands on whatever sits there then.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/bubble_ramune");
							if (entity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Because the clear sits inside the task, the trigger item stays in
							// the offhand until the queued work runs.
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
					sword = new ItemStack(Blocks.AIR);
					// The same command pair as the first branch. The form picked by the offhand
					// item is passed to neither command; it is only written to the helmet
					// afterwards.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					// These armor writes match the first branch exactly. Every form gets the same
					// four rider pieces, and only the form string written later differs.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// Clears the offhand at once, consuming the item that matched the
					// bubble_ramune id.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Writes the owner tag before the form string rider/bubble_ramune goes onto
					// the new helmet on the next line.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/bubble_ramune");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					slot = 0;
					// index1 only counts the four passes; slot drives the slot lookup, as in the
					// first loop.
					for (int index1 = 0; index1 < 4; index1++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:zakuzakuchips"))) {
				// Head-slot split for the zakuzakuchips trigger. Both paths end with the form
				// rider/zakuzakuchips.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The form is blanked just before this, and the queued task then writes
						// rider/zakuzakuchips and clears the offhand.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/zakuzakuchips");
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
				} else {
					// Starts the from-scratch transformation for this trigger with the same air
					// stack and command pair as the other branches.
					sword = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					// On the client both command calls are skipped, yet the armor, offhand and
					// form writes below still run on that side's copy of the entity.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					// The head slot gets the rider helmet here, so the form written further down
					// targets this new stack.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The form string is split across two source lines here, but the value is
					// rider/zakuzakuchips.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form",
							"rider/zakuzakuchips");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					slot = 0;
					// Runs after the hand-out, so the curses apply only to the four worn pieces
					// and not to the stack given to the player.
					for (int index2 = 0; index2 < 4; index2++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gold_chocodon"))) {
				// The trigger id is gold_chocodon, but the form written on both paths is
				// rider/golden_chocodon. Any code that reads the form must match that longer
				// string, not the item id.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The queued task writes rider/golden_chocodon, matching the form set on
						// the untagged path below.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/golden_chocodon");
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
				} else {
					// From-scratch path for the gold_chocodon trigger. The steps and their order
					// match the earlier branches.
					sword = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					// The player path writes the armor list directly and marks the inventory
					// changed after each piece, so four separate change marks follow.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Written after the armor swap so it targets the new helmet. The value is
					// rider/golden_chocodon, not the item id.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form",
							"rider/golden_chocodon");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					slot = 0;
					// The same feet-to-head pass as before, leaving all four rider pieces with
					// both curses.
					for (int index3 = 0; index3 < 4; index3++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:chocodan"))) {
				// Head-slot split for the chocodan trigger. Both paths end with the form
				// rider/chocodan.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The form is blanked first; the task then writes rider/chocodan and
						// clears the offhand.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/chocodan");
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
				} else {
					// From-scratch path for chocodan, with the same command pair and armor set as
					// the other branches.
					sword = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// Offhand cleared immediately, consuming the chocodan item on this path.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/chocodan");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Resets slot for this branch's curse pass over armor indices 0 to 3.
					slot = 0;
					for (int index4 = 0; index4 < 4; index4++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == ZalraTraModItems.CHRISTMAS_GOCHIZO.get()) {
				// This trigger is compared with the mod's own item from ZalraTraModItems instead
				// of an item-registry lookup by id. The form written on both paths is
				// rider/christmas.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// The queued task writes rider/christmas and then clears the offhand, as
						// in the other branches.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/christmas");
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
				} else {
					// From-scratch path for the mod's own trigger item, identical in steps to the
					// branches using registry ids.
					sword = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// Clears the offhand at once, consuming the mod's own trigger item.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// Owner tagging comes just before the rider/christmas form is written onto the
					// new helmet.
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/christmas");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					slot = 0;
					// Curse pass for this branch, feet to head by slot index.
					for (int index5 = 0; index5 < 4; index5++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:caking"))) {
				// Head-slot split for the caking trigger, the last entry in the chain. Both paths
				// end with the form rider/caking.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZalraTraModItems.RIDER_ARMOR_HELMET.get()) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "");
						// As in the branches above, the offhand is cleared inside the delayed task.
						ZalraTraMod.queueServerWork(1, () -> {
							(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/caking");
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
				} else {
					// From-scratch path for caking, running the same commands, armor writes and
					// offhand clear as the earlier branches.
					sword = new ItemStack(Blocks.AIR);
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"/gavv_dev_command armor_save");
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
										entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(), entity.getDisplayName(),
										entity.level().getServer(), entity), "/gavv_dev_command transform valen true");
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get());
						_player.getInventory().armor.set(3, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ZalraTraModItems.RIDER_ARMOR_HELMET.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get());
						_player.getInventory().armor.set(2, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ZalraTraModItems.RIDER_ARMOR_CHESTPLATE.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get());
						_player.getInventory().armor.set(1, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ZalraTraModItems.RIDER_ARMOR_LEGGINGS.get()));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get());
						_player.getInventory().armor.set(0, _setstack);
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _ent) {
						_ent.setItemSlot(EquipmentSlot.FEET, new ItemStack(ZalraTraModItems.RIDER_ARMOR_BOOTS.get()));
					}
					// Clears the offhand right away, consuming the caking item.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					sword.getOrCreateTag().putString("owner", ((entity.getStringUUID())));
					(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", "rider/caking");
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Last curse pass. If the offhand matched none of the seven items, no branch
					// and no loop runs, and the method returns with the entity unchanged.
					slot = 0;
					for (int index6 = 0; index6 < 4; index6++) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) slot)) : ItemStack.EMPTY)
								.enchant(Enchantments.BINDING_CURSE, 10);
						slot = slot + 1;
					}
				}
			}
		}
	}
}
