// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

/**
 * The result is a String here rather than Minecraft's InteractionResult.
 */
public record InteractionResultHolder<T>(String result, T object) {
	public static <T> InteractionResultHolder<T> pass(T object) {
		return new InteractionResultHolder<>("PASS", object);
	}
}
