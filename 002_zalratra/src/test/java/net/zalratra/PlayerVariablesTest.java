package net.zalratra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.zalratra.network.ZalraTraModVariables;
import net.zalratra.network.ZalraTraModVariables.PlayerVariables;
import org.junit.jupiter.api.Test;

class PlayerVariablesTest extends Play {
	static PlayerVariables vars(Entity entity) {
		return entity.getData(ZalraTraModVariables.PLAYER_VARIABLES);
	}

	static ItemStack stack(String id) {
		return new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(id)));
	}

	static List<String> stored(Entity entity) {
		PlayerVariables v = vars(entity);
		return List.of(id(v.helmet), id(v.torso), id(v.legging), id(v.boots));
	}

	@Test
	void variablesAreSavedCopiedOnRespawnAndSentToTheClient() {
		PlayerVariables v = vars(player);
		v.helmet = stack(RIDER_SET.get(0));
		v.torso = stack(RIDER_SET.get(1));
		v.legging = stack(RIDER_SET.get(2));
		v.boots = stack(RIDER_SET.get(3));
		run("relog");
		assertEquals(RIDER_SET, stored(game.player()));
		assertEquals(RIDER_SET, stored(game.minecraft.player));
		run("respawn");
		assertEquals(RIDER_SET, stored(game.player()));
		assertEquals(RIDER_SET, stored(game.minecraft.player));
		vars(game.player()).helmet = stack(MOD + "christmas_gochizo");
		game.changeDimension(MinecraftServer.NETHER);
		assertEquals(MOD + "christmas_gochizo", id(vars(game.minecraft.player).helmet));
	}
}
