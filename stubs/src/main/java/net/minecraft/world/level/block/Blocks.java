// Stand-in for Minecraft's Blocks: the two air blocks the mod names.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block();
	public static final Block VOID_AIR = new Block();
	public static final Block f_50016_ = AIR;
	public static final Block f_50626_ = VOID_AIR;
}
