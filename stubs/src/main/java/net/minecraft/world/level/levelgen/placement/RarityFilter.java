// Stand-in for Minecraft's RarityFilter: keeps a placement once in a number of chunks on average; the stand-in host runs no placement.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
	public static RarityFilter m_191900_(int chance) {
		return new RarityFilter();
	}
}
