/*
 * Defines two creative-mode tabs in a deferred register, each titled from a translation key and
 * using its single listed item as its icon. The item lookups sit inside suppliers, so they run
 * only when a tab is built or filled, after the items have been registered.
 */
package net.zalratra.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ZalraTraModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "kamen_rider_gavv_custom_rider");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CUSTOM_BUSTER = REGISTRY.register("custom_buster",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.kamen_rider_gavv_custom_rider.custom_buster")).icon(() -> new ItemStack(ZalraTraModItems.RIDER_BLASTER.get())).displayItems((parameters, tabData) -> {
				// Each tab receives exactly one entry, so its contents and its icon are the same
				// item.
				tabData.accept(ZalraTraModItems.RIDER_BLASTER.get());
			}).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CUSTOM_RIDER_ADDON_GOCHIZO = REGISTRY.register("custom_rider_addon_gochizo",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.kamen_rider_gavv_custom_rider.custom_rider_addon_gochizo")).icon(() -> new ItemStack(ZalraTraModItems.CHRISTMAS_GOCHIZO.get())).displayItems((parameters, tabData) -> {
				tabData.accept(ZalraTraModItems.CHRISTMAS_GOCHIZO.get());
			}).build());
}
