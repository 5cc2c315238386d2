/*
 * Defines one client key binding, registers it on the mod bus and fires an ability on each fresh
 * press: it sends a VramPurujellyAbilityMessage to the server and runs the same press action
 * locally for the client player, both with arguments 0, 0. A nested game-bus listener drains the
 * binding's queued clicks each client tick while no screen is open.
 */
package net.zalratra.init;

import net.zalratra.ZalraTraMod;
import net.zalratra.network.VramPurujellyAbilityMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZalraTraModKeyMappings {
	public static final KeyMapping VRAM_PURUJELLY_ABILITY = new KeyMapping("key.kamen_rider_gavv_custom_rider.vram_purujelly_ability", 90, "key.categories.custom_rider") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Fires only on the up-to-down edge, because isDownOld holds the last reported state:
			// reported states false, true, true, false give exactly one press.
			if (isDownOld != isDown && isDown) {
				ZalraTraMod.PACKET_HANDLER.sendToServer(new VramPurujellyAbilityMessage(0, 0));
				VramPurujellyAbilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(VRAM_PURUJELLY_ABILITY);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				VRAM_PURUJELLY_ABILITY.m_90859_();
			}
		}
	}
}
