/*
 * Stores four item stacks per player (helmet, torso, legging, boots) as a saved data attachment
 * and mirrors them to clients. The server pushes the whole set to every player in the same level
 * on login, respawn and dimension change. A player clone copies the four stacks onto the new
 * player entity. Each push is a sync message that carries the values as NBT plus the entity's
 * network id, and the client handler writes them into that entity's attachment.
 */
package net.zalratra.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.zalratra.ZalraTraMod;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZalraTraModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "kamen_rider_gavv_custom_rider");
	/**
	 * Built as serializable, so the attachment is saved and loaded through PlayerVariables' NBT
	 * methods; the supplier gives a player without saved data an all-empty set.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registered at common setup with the message id, the buffer-reading constructor and the
		// handler.
		ZalraTraMod.addNetworkMessage(PlayerVariablesSyncMessage.ID, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handleData);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The four stacks are copied into a fresh PlayerVariables object, so the new entity
			// gets its own attachment instance rather than the old one.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.helmet = original.helmet;
			clone.torso = original.torso;
			clone.legging = original.legging;
			clone.boots = original.boots;
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public ItemStack helmet = ItemStack.EMPTY;

		public ItemStack torso = ItemStack.EMPTY;

		public ItemStack legging = ItemStack.EMPTY;

		public ItemStack boots = ItemStack.EMPTY;

		@Override
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			// All four keys are written even for empty stacks, and deserializeNBT reads back the
			// same four key names, so both methods must keep those names in step.
			nbt.put("helmet", helmet.save(new CompoundTag()));
			nbt.put("torso", torso.save(new CompoundTag()));
			nbt.put("legging", legging.save(new CompoundTag()));
			nbt.put("boots", boots.save(new CompoundTag()));
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			helmet = ItemStack.of(nbt.getCompound("helmet"));
			torso = ItemStack.of(nbt.getCompound("torso"));
			legging = ItemStack.of(nbt.getCompound("legging"));
			boots = ItemStack.of(nbt.getCompound("boots"));
		}

		public void syncPlayerVariables(Entity entity) {
			if (entity.level().isClientSide())
				return;
			// Sends to every player in the entity's level, not only the owner, so other clients
			// also learn this entity's stacks; the player list is copied before the loop runs.
			for (Entity player : new ArrayList<>(entity.level().players())) {
				if (player instanceof ServerPlayer serverPlayer)
					PacketDistributor.PLAYER.with(serverPlayer).send(new PlayerVariablesSyncMessage(this, entity.getId()));
			}
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data, int target) implements CustomPacketPayload {
		public static final ResourceLocation ID = new ResourceLocation("kamen_rider_gavv_custom_rider", "player_variables_sync");

		/**
		 * Reads in the same order that write() writes, the int target first and then the NBT
		 * compound; changing one side without the other breaks decoding.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this(new PlayerVariables(), buffer.readInt());
			data.deserializeNBT(buffer.readNbt());
		}

		@Override
		public void write(FriendlyByteBuf buffer) {
			buffer.writeInt(target());
			buffer.writeNbt(data.serializeNBT());
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(PlayerVariablesSyncMessage message, PlayPayloadContext context) {
			// Acts only on packets that arrive at a client and defers the work to the client's
			// main thread; if that task throws, the connection is dropped with the exception
			// message.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.workHandler().submitAsync(() -> {
					Minecraft minecraft = Minecraft.getInstance();
					// Finds the target by network id in the client's current level and overwrites
					// its data with the received values. A target this client does not track is
					// skipped.
					Entity target = minecraft.player.level().getEntity(message.target());
					// The NBT round trip copies the received values into the entity's existing
					// attachment object instead of replacing it.
					if (target != null)
						target.getData(PLAYER_VARIABLES).deserializeNBT(message.data.serializeNBT());
				}).exceptionally(e -> {
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
