/*
 * Grants timed potion buffs to a living entity according to the "form" text stored on the item in
 * its head slot. The first form name found in the chain of substring checks picks one set of
 * Strength, Speed and Jump Boost levels. A separate check then adds a "christmas" set and runs a
 * "scale reset" command as the entity. Effects are added only on the server side and last 60
 * ticks, so they stay active only while execute keeps being called.
 */
package net.zalratra.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class RiderArmorHelmetTickEventProcedure {
	/**
	 * Rebuilds the head item's form string for every test rather than caching it, so each branch
	 * reads the same tag. Nothing is returned; all results are effects added to the entity.
	 */
	public static void execute(Entity entity) {
		// A null entity has nothing to read or buff, so the method stops here before any tag
		// lookup.
		if (entity == null)
			return;
		// getString yields an empty string when "form" is absent, so a helmet without a form
		// matches no branch and gets no effects. getOrCreateTag may add an empty tag to the stack
		// as a side effect. Non-living entities fall back to ItemStack.EMPTY and cannot receive
		// effects below.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("caramelmel")) {
			// The client-side guard keeps effects from being added on the client. Arguments are
			// duration in ticks (60 ticks is three seconds at the normal 20 ticks per second), a
			// zero-based amplifier (2 means level III), then ambient and visible flags set false,
			// which hides the particles.
			if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
				_livingEntity0.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity1 && !_livingEntity1.level().isClientSide())
				_livingEntity1.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity2 && !_livingEntity2.level().isClientSide())
				_livingEntity2.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 1, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("popburn")) {
			// Same as caramelmel except Speed rises from amplifier 1 to 2, that is from Speed II
			// to Speed III.
			if (entity instanceof LivingEntity _livingEntity4 && !_livingEntity4.level().isClientSide())
				_livingEntity4.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity5 && !_livingEntity5.level().isClientSide())
				_livingEntity5.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity6 && !_livingEntity6.level().isClientSide())
				_livingEntity6.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 1, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("poppin_gummy")) {
			// Strength drops to amplifier 1 (Strength II) while Speed stays at III, the reverse
			// balance of caramelmel.
			if (entity instanceof LivingEntity _livingEntity8 && !_livingEntity8.level().isClientSide())
				_livingEntity8.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity9 && !_livingEntity9.level().isClientSide())
				_livingEntity9.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity10 && !_livingEntity10.level().isClientSide())
				_livingEntity10.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 1, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("golden_chocodon")) {
			// Checked before "chocodon", which is a substring of this form name
			if (entity instanceof LivingEntity _livingEntity41 && !_livingEntity41.level().isClientSide())
				_livingEntity41.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			// Unlike plain chocodon, jump is also amplifier 2, so this form gets level III in all
			// three effects.
			if (entity instanceof LivingEntity _livingEntity42 && !_livingEntity42.level().isClientSide())
				_livingEntity42.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity43 && !_livingEntity43.level().isClientSide())
				_livingEntity43.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 2, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("chocodon")) {
			// Reached only when the form contains "chocodon" without "golden_chocodon" and none of
			// the earlier names. It gives the same levels as caramelmel and cookie.
			if (entity instanceof LivingEntity _livingEntity12 && !_livingEntity12.level().isClientSide())
				_livingEntity12.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity13 && !_livingEntity13.level().isClientSide())
				_livingEntity13.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity14 && !_livingEntity14.level().isClientSide())
				_livingEntity14.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 1, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("cookie")) {
			if (entity instanceof LivingEntity _livingEntity16 && !_livingEntity16.level().isClientSide())
				_livingEntity16.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity17 && !_livingEntity17.level().isClientSide())
				_livingEntity17.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity18 && !_livingEntity18.level().isClientSide())
				_livingEntity18.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 1, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("bakucan")) {
			// Speed amplifier 3 gives Speed IV, the highest speed among the earlier forms.
			if (entity instanceof LivingEntity _livingEntity25 && !_livingEntity25.level().isClientSide())
				_livingEntity25.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity26 && !_livingEntity26.level().isClientSide())
				_livingEntity26.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 3, false, false));
			if (entity instanceof LivingEntity _livingEntity27 && !_livingEntity27.level().isClientSide())
				_livingEntity27.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 2, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("zakuzakuchips")) {
			if (entity instanceof LivingEntity _livingEntity29 && !_livingEntity29.level().isClientSide())
				_livingEntity29.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity30 && !_livingEntity30.level().isClientSide())
				_livingEntity30.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity31 && !_livingEntity31.level().isClientSide())
				_livingEntity31.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 2, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("eleganmacaron")) {
			// Speed and Jump both use amplifier 4 (level V) while Strength stays at III.
			if (entity instanceof LivingEntity _livingEntity33 && !_livingEntity33.level().isClientSide())
				_livingEntity33.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 2, false, false));
			if (entity instanceof LivingEntity _livingEntity34 && !_livingEntity34.level().isClientSide())
				_livingEntity34.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 4, false, false));
			if (entity instanceof LivingEntity _livingEntity35 && !_livingEntity35.level().isClientSide())
				_livingEntity35.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 4, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("bubble_ramune")) {
			// First form with Strength amplifier 4 (Strength V), paired with Speed V and Jump III.
			if (entity instanceof LivingEntity _livingEntity37 && !_livingEntity37.level().isClientSide())
				_livingEntity37.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 4, false, false));
			if (entity instanceof LivingEntity _livingEntity38 && !_livingEntity38.level().isClientSide())
				_livingEntity38.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 4, false, false));
			if (entity instanceof LivingEntity _livingEntity39 && !_livingEntity39.level().isClientSide())
				_livingEntity39.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 2, false, false));
		} else if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("caking")) {
			// Last in the chain and the strongest set. Amplifier 7 means level VIII for Strength
			// and Speed, and amplifier 5 gives Jump VI.
			if (entity instanceof LivingEntity _livingEntity45 && !_livingEntity45.level().isClientSide())
				_livingEntity45.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 7, false, false));
			if (entity instanceof LivingEntity _livingEntity46 && !_livingEntity46.level().isClientSide())
				_livingEntity46.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 7, false, false));
			if (entity instanceof LivingEntity _livingEntity47 && !_livingEntity47.level().isClientSide())
				_livingEntity47.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 5, false, false));
		}
		// A plain if rather than another else-if, so a form such as "christmas_cookie" gets both
		// sets of effects in one call. When the same effect is added twice, vanilla keeps the
		// higher amplifier, so caking's Strength 7 would stay above the Strength 3 given here.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getOrCreateTag().getString("form")))).contains("christmas")) {
			// Adds Speed V, Strength IV and Jump VI, the same three effects as the other forms.
			if (entity instanceof LivingEntity _livingEntity49 && !_livingEntity49.level().isClientSide())
				_livingEntity49.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 4, false, false));
			if (entity instanceof LivingEntity _livingEntity50 && !_livingEntity50.level().isClientSide())
				_livingEntity50.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 3, false, false));
			if (entity instanceof LivingEntity _livingEntity51 && !_livingEntity51.level().isClientSide())
				_livingEntity51.addEffect(new MobEffectInstance(MobEffects.JUMP, 60, 5, false, false));
			{
				// The block-scoped alias limits the command setup to this branch.
				Entity _ent = entity;
				// Runs only when the entity is on a server. The source sits at the entity's
				// position and rotation with permission level 4, carries its name, and uses the
				// entity as executor so the command applies to it. CommandSource.NULL discards any
				// feedback, and this runs on every call while the form contains "christmas".
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servel ? _servel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "scale reset");
			}
		}
	}
}
