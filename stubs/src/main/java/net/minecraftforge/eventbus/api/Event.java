// Stand-in for Forge's Event; it hands on to NeoForge's event bus (net.neoforged:bus).
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
