/*
 * Handles a right-click by an entity whose persistent data marks "granute_type" as "half granute"
 * and that holds one of three items: popburn, caramelmel or cookie. If the head slot already holds
 * a forge:transform-tagged item that is the gavv_helmet, only the helmet's "form" string is
 * rewritten and the main hand is cleared. If the head item is not in that tag, the entity is
 * transformed in full. Two server commands run, the four armor slots are filled with gavv armor,
 * the held item is cleared, the new helmet gets its form, an owner-stamped stack goes to players,
 * and each armor piece is cursed. The three branches differ only in the form string they write,
 * and no state is kept between calls.
 */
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
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class PopburnRightClickFormProcedure {
    /**
     * Entry point for item right-clicks; it filters by hand and then hands off to the private
     * execute with the live event.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // RightClickItem is posted separately for each hand. This returns unless the event's hand
        // equals the hand getUsedItemHand reports, so only that hand's event reaches execute.
        if (event.getHand() != event.getEntity().getUsedItemHand())
            return;
        // The event is passed along, but the private execute never reads it; only the entity
        // drives the logic.
        execute(event, event.getEntity());
    }

    /**
     * Public entry that runs the same logic without an event. It passes null for the event, which
     * the body never uses, so results match the event path.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    /**
     * A null entity returns at once. Every later access assumes a non-null entity, and non-living
     * entities fall through to ItemStack.EMPTY in each ternary.
     */
    private static void execute(@Nullable Event event, Entity entity) {
        if (entity == null)
            return;
        // Stays empty unless the full-transform branch runs. That branch replaces it with an air
        // stack, stamps an owner on it and gives the player a copy.
        ItemStack sword = ItemStack.EMPTY;
        // Armor-slot counter for the curse loops. It is a double and is cast to int each time it
        // picks a slot.
        double num = 0;
        // CompoundTag.getString yields an empty string for a missing key, so an entity without
        // "granute_type" skips everything. Only the exact text "half granute" goes on to the three
        // item checks.
        if (entity.getPersistentData().getString("granute_type").equals("half granute")) {
            // The held item is compared by identity with the registry entry for popburn; a
            // non-living entity supplies ItemStack.EMPTY here. Caramelmel and cookie are tried in
            // order only when this fails.
            if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                    .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:popburn")))) {
                // A head item in the forge:transform tag marks the entity as already transformed,
                // which leads to the form-swap path. Any other head item leads to the full
                // transform in the else branch.
                if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                        .is(ItemTags.create(new ResourceLocation("forge:transform")))) {
                    // The form swap runs only when the tagged head item is gavv_helmet itself; any
                    // other tagged helmet does nothing. The two writes to "form" happen in order,
                    // so the tag ends as "popburn".
                    if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                            .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))) {
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "");
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "popburn");
                        // A one-count stack built from air is handed to a player through
                        // ItemHandlerHelper. Non-player entities skip this step.
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        // Putting an air stack in the main hand clears it, so the held popburn is
                        // used up by the swap. setChanged marks a player's inventory as modified
                        // after the direct write.
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                } else {
                    // The stack handed out at the end of this branch starts as air. It gets its
                    // "owner" tag before it is copied to the player.
                    sword = new ItemStack(Blocks.AIR);
                    // Runs only on the logical server with a live server. The command source uses
                    // CommandSource.NULL, so command output goes nowhere. It runs at permission
                    // level 4, at the entity's position and rotation, with the entity as executor.
                    // armor_save runs first, so it still sees the armor worn before this branch
                    // replaces it.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command armor_save"));
                    }
                    // Same source setup as the previous command, run right after armor_save and
                    // before the armor slots are overwritten below. Reordering these would change
                    // what each command sees on the entity.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command transform gavv true"));
                    }
                    // Stores the entity's UUID as a string under "owner" on the sword stack. The
                    // same write is repeated below before the copy is given out.
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    // In a player's armor list, index 3 is the head slot, so this places a new
                    // gavv_helmet over whatever was worn. Other living entities get the same item
                    // through setItemSlot(HEAD).
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")));
                        _player.getInventory().armor.set(3, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
                    // Index 2 of the armor list is the chest slot, filled with gavv_chestplate;
                    // non-players use EquipmentSlot.CHEST.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate")));
                        _player.getInventory().armor.set(2, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
                    // Index 1 is the legs slot, filled with gavv_leggings.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_leggings")));
                        _player.getInventory().armor.set(1, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.LEGS,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
                    // Index 0 is the feet slot, filled with gavv_boots. With this, all four
                    // armor-list positions 0 to 3 have been replaced.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_boots")));
                        _player.getInventory().armor.set(0, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.FEET,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
                    // Clears the main hand with an air stack after the armor is in place, using up
                    // the held popburn as in the form-swap path.
                    if (entity instanceof LivingEntity _entity) {
                        ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                        _setstack.setCount(1);
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    // The "form" write that follows targets the head slot, which now holds the
                    // fresh gavv_helmet. It must come after the armor placement, or it would land
                    // on the old head item that was replaced.
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                            .putString("form", "popburn");
                    // Players receive a one-count copy of the owner-stamped sword stack.
                    // Non-player entities get nothing here.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = sword.copy();
                        _setstack.setCount(1);
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                    // curse all four armor pieces so they can't be removed or kept on death
                    {
                        // num is reset before the loop and tracks index0. byTypeAndIndex(ARMOR, n)
                        // maps 0 to FEET, 1 to LEGS, 2 to CHEST and 3 to HEAD. Each pass enchants
                        // the stack in that slot with vanishing and binding at level 10.
                        num = 0;
                        for (int index0 = 0; index0 < 4; index0++) {
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
                            // Advances the slot index. After the fourth pass num is 4 and the loop
                            // ends, so no slot past HEAD is touched.
                            num = num + 1;
                        }
                    }
                }
            } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                    .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:caramelmel")))) {
                // Caramelmel branch, reached only when the held item was not popburn. A tagged
                // head item again means the entity is already transformed, and only the form is
                // swapped.
                if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                        .is(ItemTags.create(new ResourceLocation("forge:transform")))) {
                    // Only gavv_helmet gets the swap. Its "form" ends as "caramelmel" after being
                    // set to an empty string first.
                    if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                            .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))) {
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "");
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "caramelmel");
                        // Gives players a one-count air stack, as in the popburn swap.
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        // Clears the main hand, using up the held caramelmel. setChanged runs only
                        // for players.
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                } else {
                    // Air stack that becomes the owner-stamped item given to players later in this
                    // branch.
                    sword = new ItemStack(Blocks.AIR);
                    // Server-only armor_save, run as the entity at permission level 4 before any
                    // armor slot is changed.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command armor_save"));
                    }
                    // Second command, transform gavv true. It runs after armor_save and before the
                    // armor writes below, as in the popburn branch.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command transform gavv true"));
                    }
                    // First write of the entity's UUID string to the sword's "owner" tag.
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    // Armor-list index 3 is the head slot, set to gavv_helmet; non-players use
                    // setItemSlot(HEAD).
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")));
                        _player.getInventory().armor.set(3, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
                    // Index 2 is the chest slot, set to gavv_chestplate.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate")));
                        _player.getInventory().armor.set(2, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
                    // Index 1 is the legs slot, set to gavv_leggings.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_leggings")));
                        _player.getInventory().armor.set(1, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.LEGS,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
                    // Index 0 is the feet slot, set to gavv_boots.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_boots")));
                        _player.getInventory().armor.set(0, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.FEET,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
                    // Clears the main hand once the armor is in place.
                    if (entity instanceof LivingEntity _entity) {
                        ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                        _setstack.setCount(1);
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    // Owner written again, then "form" is set to "caramelmel" on the helmet just
                    // placed in the head slot.
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                            .putString("form", "caramelmel");
                    // Players receive a one-count copy of the sword stack.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = sword.copy();
                        _setstack.setCount(1);
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                    // curse all four armor pieces so they can't be removed or kept on death
                    {
                        // Same four-slot pass as the popburn branch: num goes 0 to 3, and FEET,
                        // LEGS, CHEST and HEAD each get both curses at level 10.
                        num = 0;
                        for (int index1 = 0; index1 < 4; index1++) {
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
                            // Keeps num equal to index1 so the slot lookup follows the loop.
                            num = num + 1;
                        }
                    }
                }
            } else if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                    .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:cookie")))) {
                // Cookie branch, tried last. If the held item matches none of the three, the
                // method ends with no change.
                if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                        .is(ItemTags.create(new ResourceLocation("forge:transform")))) {
                    // The gavv_helmet check again gates the swap. The final "form" value here is
                    // "cookie".
                    if ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                            .getItem() == BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))) {
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "");
                        (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                                .putString("form", "cookie");
                        // Player-only hand-off of a one-count air stack.
                        if (entity instanceof Player _player) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }
                        // Air in the main hand clears it, using up the cookie. Players also get
                        // setChanged.
                        if (entity instanceof LivingEntity _entity) {
                            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                            _setstack.setCount(1);
                            _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                            if (_entity instanceof Player _player)
                                _player.getInventory().setChanged();
                        }
                    }
                } else {
                    // The sword stack for this branch starts as air.
                    sword = new ItemStack(Blocks.AIR);
                    // armor_save runs on the server with the entity as source, while the old armor
                    // is still equipped.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command armor_save"));
                    }
                    // transform gavv true follows armor_save. Both calls are skipped on the client
                    // or without a server, but the armor writes below still run.
                    if (!entity.level().isClientSide() && entity.getServer() != null) {
                        entity.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
                                        entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
                                        entity.getDisplayName(), entity.level().getServer(), entity),
                                ("/gavv_dev_command transform gavv true"));
                    }
                    // Stamps the entity's UUID string under "owner" on the sword stack.
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    // Head slot, armor index 3, receives gavv_helmet.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_helmet")));
                        _player.getInventory().armor.set(3, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_helmet"))));
                    // Chest slot, armor index 2, receives gavv_chestplate.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate")));
                        _player.getInventory().armor.set(2, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(
                                BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_chestplate"))));
                    // Legs slot, armor index 1, receives gavv_leggings.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_leggings")));
                        _player.getInventory().armor.set(1, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.LEGS,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_leggings"))));
                    // Feet slot, armor index 0, receives gavv_boots.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
                                .get(new ResourceLocation("kamen_rider_gavv:gavv_boots")));
                        _player.getInventory().armor.set(0, _setstack);
                        _player.getInventory().setChanged();
                    } else if (entity instanceof LivingEntity _entity)
                        _entity.setItemSlot(EquipmentSlot.FEET,
                                new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("kamen_rider_gavv:gavv_boots"))));
                    // Clears the main hand after the armor swap.
                    if (entity instanceof LivingEntity _entity) {
                        ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                        _setstack.setCount(1);
                        _entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
                        if (_entity instanceof Player _player)
                            _player.getInventory().setChanged();
                    }
                    // Repeats the owner write, then tags the newly placed helmet with "form" =
                    // "cookie".
                    sword.getOrCreateTag().putString("owner", (entity.getStringUUID()));
                    (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag()
                            .putString("form", "cookie");
                    // Players get a one-count copy of the sword; the original sword stack is never
                    // placed anywhere.
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = sword.copy();
                        _setstack.setCount(1);
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                    // curse all four armor pieces so they can't be removed or kept on death
                    {
                        // Curse pass over the four armor slots. num 0, 1, 2 and 3 select FEET,
                        // LEGS, CHEST and HEAD, each getting vanishing and binding at level 10.
                        num = 0;
                        for (int index2 = 0; index2 < 4; index2++) {
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.VANISHING_CURSE, 10);
                            (entity instanceof LivingEntity _livEnt
                                    ? _livEnt.getItemBySlot(
                                            EquipmentSlot.byTypeAndIndex(EquipmentSlot.Type.ARMOR, (int) num))
                                    : ItemStack.EMPTY).enchant(Enchantments.BINDING_CURSE, 10);
                            // Increments num alongside index2; the loop stops after HEAD at num 4.
                            num = num + 1;
                        }
                    }
                }
            }
        }
    }
}
