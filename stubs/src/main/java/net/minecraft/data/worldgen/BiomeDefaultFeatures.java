// Stand-in for Minecraft's BiomeDefaultFeatures: adds vanilla's default lakes and ores by id; the stand-in host models neither their content nor vanilla's carvers.
package net.minecraft.data.worldgen;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeDefaultFeatures {
	private static final List<Holder<PlacedFeature>> LAKES = vanilla("lake_lava_underground", "lake_lava_surface");
	private static final List<Holder<PlacedFeature>> ORES = vanilla("ore_coal_upper", "ore_coal_lower", "ore_iron_upper", "ore_iron_middle", "ore_iron_small", "ore_gold", "ore_gold_lower", "ore_redstone", "ore_redstone_lower", "ore_diamond", "ore_diamond_large", "ore_diamond_buried", "ore_lapis", "ore_lapis_buried", "ore_copper", "underwater_magma");

	private static List<Holder<PlacedFeature>> vanilla(String... names) {
		// Each holder wraps a null configured feature with no placement, so unlike Minecraft
		// nothing is ever generated from them.
		return Stream.of(names).map(name -> PlacementUtils.m_206509_(name, Holder.m_205709_(null), List.of())).toList();
	}

	public static void m_194720_(BiomeGenerationSettings.Builder builder) {
		LAKES.forEach(feature -> builder.m_204201_(GenerationStep.Decoration.LAKES, feature));
	}

	public static void m_126814_(BiomeGenerationSettings.Builder builder) {
		ORES.forEach(feature -> builder.m_204201_(GenerationStep.Decoration.UNDERGROUND_ORES, feature));
	}
}
