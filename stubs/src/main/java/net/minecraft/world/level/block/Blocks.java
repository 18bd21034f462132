// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the carvers name; the stand-in host models no block properties.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block(null);
	public static final Block f_50069_ = new Block(null);
	public static final Block f_50122_ = new Block(null);
	public static final Block f_50228_ = new Block(null);
	public static final Block f_50334_ = new Block(null);
	public static final Block f_50493_ = new Block(null);
	public static final Block f_50440_ = new Block(null);
	public static final Block f_50136_ = new Block(null);
}
