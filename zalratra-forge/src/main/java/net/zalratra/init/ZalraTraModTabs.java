/*
 * Registers one creative-mode tab that lists the four purujelly items from ZalraTraModItems, uses
 * the purple one as its icon and takes its title from a translation key.
 */
package net.zalratra.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ZalraTraModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "kamen_rider_gavv_custom_rider");
	/**
	 * Icon and contents are suppliers that run when the tab is built or shown, so the item
	 * RegistryObjects are read only after item registration; items appear in the order they are
	 * accepted.
	 */
	public static final RegistryObject<CreativeModeTab> CUSTOM_GOCHIZO = REGISTRY.register("custom_gochizo",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.kamen_rider_gavv_custom_rider.custom_gochizo")).m_257737_(() -> new ItemStack(ZalraTraModItems.PURUJELLY_PURPLE.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(ZalraTraModItems.PURUJELLY_PURPLE.get());
				tabData.m_246326_(ZalraTraModItems.PURUJELLY_BLUE.get());
				tabData.m_246326_(ZalraTraModItems.PURUJELLY_GREEN.get());
				tabData.m_246326_(ZalraTraModItems.PURUJELLY_WHITE.get());
			}).m_257652_());
}
