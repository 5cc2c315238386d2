/*
 * Registers one sound event, purujelly_test, in a deferred sound register; the event's location
 * repeats the register's namespace and the entry name, so both refer to the same id, and the event
 * exists only after sound registration fires.
 */
package net.zalratra.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZalraTraModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "kamen_rider_gavv_custom_rider");
	public static final RegistryObject<SoundEvent> PURUJELLY_TEST = REGISTRY.register("purujelly_test", () -> SoundEvent.m_262824_(new ResourceLocation("kamen_rider_gavv_custom_rider", "purujelly_test")));
}
