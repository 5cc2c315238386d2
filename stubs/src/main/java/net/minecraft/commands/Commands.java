// Stand-in for Minecraft's Commands. The commands the mod runs belong to other mods that are not
// rebuilt here, so the server records each command performed, with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public record Performed(CommandSourceStack source, String command) {
		@Override
		public String toString() {
			return command + " (by " + source.getTextName() + ", permission " + source.getPermissionLevel() + ")";
		}
	}

	public final List<Performed> performed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performed.add(new Performed(source, command.startsWith("/") ? command.substring(1) : command));
	}

	public void m_230957_(CommandSourceStack source, String command) {
		performPrefixedCommand(source, command);
	}
}
