/*
 * Two-int network message whose receipt can trigger the Vram purujelly ability. At common setup it
 * registers itself on ZalraTraMod's channel, so it takes the next message id. It uses buffer as
 * the encoder, the buffer constructor as the decoder and handler as the consumer. The handler
 * defers pressAction to the game thread with the sending player, and only type 0 reaches the
 * procedure.
 */
package net.zalratra.network;

import java.util.function.Supplier;

import net.zalratra.ZalraTraMod;
import net.zalratra.procedures.VramPurujellyAbilityOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VramPurujellyAbilityMessage {
	int type, pressedms;

	public VramPurujellyAbilityMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type, then pressedms, the same order in which buffer writes them.
	 */
	public VramPurujellyAbilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(VramPurujellyAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(VramPurujellyAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		// The packet is marked handled at once; the queued work runs later.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			VramPurujellyAbilityOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ZalraTraMod.addNetworkMessage(VramPurujellyAbilityMessage.class, VramPurujellyAbilityMessage::buffer, VramPurujellyAbilityMessage::new, VramPurujellyAbilityMessage::handler);
	}
}
