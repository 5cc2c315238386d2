// Stand-in for NeoForge 20.4's TickEvent: posted at the start and the end of each tick.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class TickEvent extends Event {
	public enum Phase {
		START, END
	}

	public final Phase phase;

	public TickEvent(Phase phase) {
		this.phase = phase;
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(Phase phase) {
			super(phase);
		}
	}
}
