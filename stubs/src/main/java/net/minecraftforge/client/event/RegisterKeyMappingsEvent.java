// Stand-in for Forge's RegisterKeyMappingsEvent: a registered mapping joins the client's options.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	public void register(KeyMapping mapping) {
		Minecraft.getInstance().keyMappings.add(mapping);
	}
}
