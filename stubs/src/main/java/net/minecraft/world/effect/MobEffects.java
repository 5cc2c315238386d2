// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the effects listed here, unlike Minecraft's MobEffects, which holds every vanilla
 * effect.
 */
public class MobEffects {
	public static final MobEffect MOVEMENT_SPEED = register("speed");
	public static final MobEffect DAMAGE_BOOST = register("strength");
	public static final MobEffect HEAL = register("instant_health");
	public static final MobEffect JUMP = register("jump_boost");
	public static final MobEffect REGENERATION = register("regeneration");
	public static final MobEffect NIGHT_VISION = register("night_vision");
	public static final MobEffect GLOWING = register("glowing");
	public static final MobEffect f_19600_ = DAMAGE_BOOST;
	public static final MobEffect f_19601_ = HEAL;
	public static final MobEffect f_19605_ = REGENERATION;
	public static final MobEffect f_19611_ = NIGHT_VISION;
	public static final MobEffect f_19619_ = GLOWING;

	private static MobEffect register(String id) {
		return BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation(id), new MobEffect());
	}
}
