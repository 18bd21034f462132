// Stand-in for Minecraft's VerticalAnchor: a height, which no placement of the stand-in host reads.
package net.minecraft.world.level.levelgen;

public class VerticalAnchor {
	public static VerticalAnchor m_158922_(int y) {
		return new VerticalAnchor();
	}
}
