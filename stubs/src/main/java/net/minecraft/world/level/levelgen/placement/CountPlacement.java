// Stand-in for Minecraft's CountPlacement: a number of placement attempts; the stand-in host runs no placement.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
	public static CountPlacement m_191628_(int count) {
		return new CountPlacement();
	}
}
