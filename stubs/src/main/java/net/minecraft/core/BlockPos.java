// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * A record, so coordinates read through x(), not Minecraft's getX().
 */
public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos m_274561_(double x, double y, double z) {
		return containing(x, y, z);
	}
}
