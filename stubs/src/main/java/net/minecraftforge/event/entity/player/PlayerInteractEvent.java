// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
	private final Player player;
	private final InteractionHand hand;

	public PlayerInteractEvent(Player player, InteractionHand hand) {
		this.player = player;
		this.hand = hand;
	}

	public Player getEntity() {
		return player;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public Level getLevel() {
		return player.level();
	}

	/** Posted when a player right-clicks with the item in a hand. */
	public static class RightClickItem extends PlayerInteractEvent {
		/**
		 * Not cancelable here, unlike Forge's RightClickItem.
		 */
		public RightClickItem(Player player, InteractionHand hand) {
			super(player, hand);
		}
	}
}
