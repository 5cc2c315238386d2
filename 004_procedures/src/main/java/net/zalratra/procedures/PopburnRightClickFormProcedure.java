package net.zalratra.procedures;

import javax.annotation.Nullable;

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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Turns a right click with a form item into a Gavv transform or a form change for entities marked
 * "half granute".
 */
@Mod.EventBusSubscriber
public class PopburnRightClickFormProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// RightClickItem can fire once for each hand, so only the event whose hand matches the
		// entity's used hand goes on. Without this, one click could run the transform twice.
		if (event.getHand() != event.getEntity().getUsedItemHand()) {
			return;
		}
		execute(event, event.getEntity());
	}

	/**
	 * This entry point is for callers that have an entity but no event. It runs the same logic as
	 * a right click, with a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The event is nullable and is never read. All behaviour depends on the entity's persistent
	 * data, its main-hand item and its head slot, and a null entity makes this return at once.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		ItemStack sword = ItemStack.EMPTY;
		double i = 0;
		// Nothing happens unless the entity's persistent data marks it as "half granute". A
		// missing key never matches, so the entity is left untouched.
		if (entity.getPersistentData().getString("granute_type").equals("half granute")) {
			// Three branches pick the form from the main-hand item: popburn, caramelmel or cookie.
			// Each branch does the same steps and differs only in the form string it writes.
			if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popburn"))) {
				// A head item outside the forge:transform tag means the entity is not yet
				// transformed. It gets the full sequence of commands, a Gavv armor set, an emptied
				// main hand and cursed armor.
				if (!(entity instanceof LivingEntity _livEnt1 ? _livEnt1.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					sword = new ItemStack(Blocks.AIR);
					{
						Entity _ent = entity;
						// Commands run only on the server side with a live server. They run at
						// permission level 4, from the entity's position and rotation, with the
						// entity as the executing source.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// The save command is issued before any armor slot is replaced below.
							// The transform command follows it, and the armor writes come after
							// both.
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command armor_save");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command transform gavv true");
						}
					}
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						// The player armor list is indexed 3 head, 2 chest, 1 legs and 0 feet.
						// setChanged marks the inventory dirty after the direct list write.
						// Non-player living entities go through setItemSlot instead.
						_player.getInventory().armor.set(3, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
					// The held item is used up. The main hand is set to an air stack, which counts
					// as empty.
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					// The form tag below is written onto whatever is in the head slot right now.
					// It must stay after the helmet is placed, or it would tag the wearer's
					// earlier headgear.
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("popburn"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						// giveItemToPlayer drops the stack at the player's position when it cannot
						// fit in the inventory.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// The double i tracks the loop index. EquipmentSlot.byTypeAndIndex with ARMOR
					// and 0 to 3 gives FEET, LEGS, CHEST and HEAD in turn, so all four pieces just
					// placed get both curses at level 10.
					i = 0;
					// Curse every armor piece so it cannot be taken off and vanishes on death
					for (int index0 = 0; index0 < (int) (4); index0++) {
						(entity instanceof LivingEntity _livEnt8
								? _livEnt8.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt10
								? _livEnt10.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				} else {
					// The head item is already in the transform tag. Only a gavv_helmet has its
					// form switched and the held item taken, and other armor and the commands are
					// left alone. Any other tagged helmet makes the click do nothing.
					if ((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == (BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")))) {
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("popburn"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The main hand is overwritten with an air stack, which counts as empty,
						// so the held item is used up by the form change.
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY).getItem() == (BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:caramelmel")))) {
				// This branch repeats the popburn transform, but writes "caramelmel" as the helmet
				// form.
				if (!(entity instanceof LivingEntity _livEnt17 ? _livEnt17.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					sword = new ItemStack(Blocks.AIR);
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command armor_save");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command transform gavv true");
						}
					}
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("caramelmel"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					// Curse every armor piece so it cannot be taken off and vanishes on death
					for (int index1 = 0; index1 < (int) (4); index1++) {
						(entity instanceof LivingEntity _livEnt23
								? _livEnt23.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt25
								? _livEnt25.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				} else {
					// This branch repeats the popburn form switch for an already-worn gavv_helmet,
					// writing "caramelmel".
					if ((entity instanceof LivingEntity _livEnt26 ? _livEnt26.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == (BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")))) {
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("caramelmel"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt31 ? _livEnt31.getMainHandItem() : ItemStack.EMPTY).getItem() == (BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:cookie")))) {
				// This branch repeats the popburn transform, but writes "cookie" as the helmet
				// form.
				if (!(entity instanceof LivingEntity _livEnt32 ? _livEnt32.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).is(ItemTags.create(new ResourceLocation("forge:transform")))) {
					sword = new ItemStack(Blocks.AIR);
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command armor_save");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"/gavv_dev_command transform gavv true");
						}
					}
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(3, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.HEAD, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(2, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.CHEST, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(1, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.LEGS, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
					if (entity instanceof Player _player) {
						_player.getInventory().armor.set(0, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
						_player.getInventory().setChanged();
					} else if (entity instanceof LivingEntity _living)
						_living.setItemSlot(EquipmentSlot.FEET, new ItemStack((ItemLike) BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
						_setstack.setCount(1);
						_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.getInventory().setChanged();
					}
					sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
					(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("cookie"));
					if (entity instanceof Player _player) {
						ItemStack _setstack = (sword).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					i = 0;
					// Curse every armor piece so it cannot be taken off and vanishes on death
					for (int index2 = 0; index2 < (int) (4); index2++) {
						(entity instanceof LivingEntity _livEnt38
								? _livEnt38.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
						(entity instanceof LivingEntity _livEnt40
								? _livEnt40.getItemBySlot(EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) i))
								: ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
						i = i + 1;
					}
				} else {
					// This branch repeats the popburn form switch for an already-worn gavv_helmet,
					// writing "cookie".
					if ((entity instanceof LivingEntity _livEnt41 ? _livEnt41.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == (BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")))) {
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", (""));
						(entity instanceof LivingEntity _entity ? _entity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().putString("form", ("cookie"));
						if (entity instanceof Player _player) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
							_setstack.setCount(1);
							_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.getInventory().setChanged();
						}
					}
				}
			}
		}
	}
}
