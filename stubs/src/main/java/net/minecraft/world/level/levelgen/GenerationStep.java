// Stand-in for Minecraft's GenerationStep: the decoration steps the mod's features are added to.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
	public enum Decoration {
		LAKES, UNDERGROUND_ORES, VEGETAL_DECORATION
	}
}
