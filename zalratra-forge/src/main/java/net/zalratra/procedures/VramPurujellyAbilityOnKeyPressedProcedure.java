/*
 * Gives an entity one mob effect when it wears the Vram helmet, picked by the "form" string stored
 * on that helmet. Each of five purujelly colour strings maps to its own MobEffects field, with
 * duration 32, amplifier 10 and both flags false. Effects are added only where m_5776_() is false,
 * and a form equal to none of the five adds nothing.
 */
package net.zalratra.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class VramPurujellyAbilityOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		// A null entity returns. For a non-LivingEntity the helmet check reads ItemStack.f_41583_
		// and fails.
		if (entity == null)
			return;
		// Only the Vram helmet in HEAD enables any effect, whatever its form tag says.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_))
				.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_gavv_rework:kamen_rider_vram_helmet")))))) {
			// each purujelly form grants its own effect
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128461_("form")).equals("purujelly_blue"))
					&& (entity instanceof LivingEntity _livingEntity ? !_livingEntity.m_9236_().m_5776_() : false)) {
				// The form "purujelly_blue" gives MobEffects.f_19611_ for 32 ticks at amplifier
				// 10.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 32, 10, false, false));
			}
			// The form "purujelly_purple" gives MobEffects.f_19605_ with the same duration and
			// amplifier.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128461_("form")).equals("purujelly_purple"))
					&& (entity instanceof LivingEntity _livingEntity ? !_livingEntity.m_9236_().m_5776_() : false)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 32, 10, false, false));
			}
			// The form "purujelly_green" gives MobEffects.f_19601_.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128461_("form")).equals("purujelly_green"))
					&& (entity instanceof LivingEntity _livingEntity ? !_livingEntity.m_9236_().m_5776_() : false)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 32, 10, false, false));
			}
			// The form "purujelly_white" gives MobEffects.f_19619_.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128461_("form")).equals("purujelly_white"))
					&& (entity instanceof LivingEntity _livingEntity ? !_livingEntity.m_9236_().m_5776_() : false)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 32, 10, false, false));
			}
			// The form "purujelly_red" gives MobEffects.f_19600_. The five checks are independent
			// ifs, but one string equals at most one of them.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41784_().m_128461_("form")).equals("purujelly_red"))
					&& (entity instanceof LivingEntity _livingEntity ? !_livingEntity.m_9236_().m_5776_() : false)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 32, 10, false, false));
			}
		}
	}
}
