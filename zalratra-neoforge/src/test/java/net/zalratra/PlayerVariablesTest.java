/*
 * Checks the mod's per-player variables attachment. Four armor stacks stored on it stay on the
 * server player and reach the client player across a relog and a respawn. A helmet changed later
 * reaches the client after a dimension change. A sync for a player this client does not track
 * leaves the client connected.
 */
package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.zalratra.network.ZalraTraModVariables;
import net.zalratra.network.ZalraTraModVariables.PlayerVariables;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class PlayerVariablesTest extends Play {
	static PlayerVariables vars(Entity entity) {
		return entity.getData(ZalraTraModVariables.PLAYER_VARIABLES);
	}

	static ItemStack stack(String id) {
		// ITEM is a defaulted registry, so an unknown id gives air rather than null.
		return new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(id)));
	}

	static List<String> stored(Entity entity) {
		PlayerVariables v = vars(entity);
		// The order helmet, torso, legging, boots matches the head-to-feet order of RIDER_SET.
		return List.of(id(v.helmet), id(v.torso), id(v.legging), id(v.boots));
	}

	@Test
	void variablesAreSavedCopiedOnRespawnAndSentToTheClient() {
		PlayerVariables v = vars(player);
		v.helmet = stack(RIDER_SET.get(0));
		v.torso = stack(RIDER_SET.get(1));
		v.legging = stack(RIDER_SET.get(2));
		v.boots = stack(RIDER_SET.get(3));
		// Nothing is sent before the relog, so the client-side values checked next can only have
		// come through the relog.
		run("relog");
		assertEquals(RIDER_SET, stored(game.player()));
		assertEquals(RIDER_SET, stored(game.minecraft.player));
		// game.player() is read again after the respawn, so this checks that the values were
		// carried to the respawned player.
		run("respawn");
		assertEquals(RIDER_SET, stored(game.player()));
		assertEquals(RIDER_SET, stored(game.minecraft.player));
		// The helmet is changed only on the server side, so the dimension change alone has to
		// carry it to the client.
		vars(game.player()).helmet = stack(MOD + "christmas_gochizo");
		game.changeDimension(MinecraftServer.NETHER);
		assertEquals(MOD + "christmas_gochizo", id(vars(game.minecraft.player).helmet));
	}

	/** Another player joins the same level out of this client's tracking range: its sync reaches this client, which keeps its connection. */
	@Test
	void aSyncForAPlayerThisClientDoesNotTrackIsSkipped() {
		// Cleared first, so a non-null value afterwards can only come from this join.
		game.minecraft.disconnectReason = null;
		ServerPlayer other = new ServerPlayer(game.server().overworld(), UUID.randomUUID(), Component.literal("Other"));
		// The other player is put straight into the overworld's entity list. Its login event is
		// then posted by hand so the mod's handlers run for it.
		game.server().overworld().entities.add(other);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
		assertNull(game.minecraft.disconnectReason);
	}
}
