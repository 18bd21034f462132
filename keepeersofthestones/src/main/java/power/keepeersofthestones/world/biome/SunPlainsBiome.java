/*
 * Builds one custom biome: a climate point that places it in the multi-noise parameter space, and
 * a factory that assembles its colors, vegetation, default features and creature spawns into a
 * Biome. createBiome returns a new Biome on each call and registers its two placed vegetation
 * features by name as it goes.
 */
package power.keepeersofthestones.world.biome;

import java.util.List;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.features.VegetationFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.NoiseThresholdCountPlacement;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class SunPlainsBiome {
    /**
     * The six ranges follow the library order of temperature, humidity, continentalness, erosion,
     * depth and weirdness. Five are two-bound spans, depth is the single value 0, and the trailing
     * offset is 0.
     */
    public static final Climate.ParameterPoint PARAMETER_POINT = new Climate.ParameterPoint(Climate.Parameter.m_186822_(-0.14285715F, 0.14285715F), Climate.Parameter.m_186822_(-0.14285715F, 0.14285715F), Climate.Parameter.m_186822_(0.36714286F, 0.6528571F), Climate.Parameter.m_186822_(0.6571429F, 0.94285715F), Climate.Parameter.m_186820_(0.0F), Climate.Parameter.m_186822_(0.82597667F, 1.1116909F), 0L);

	public static Biome createBiome() {
		// The color settings are collected here and handed to the biome builder at the end of the
		// method.
		BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder().m_48019_(-103).m_48034_(-6684724).m_48037_(329011).m_48040_(-103).m_48043_(-10027060).m_48045_(-10027060).m_48018_();
		BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder();
        // For grass, the noise-threshold modifier gives 5 placements where noise is below -0.8 and
        // 8 where it is above. Each placement is moved to a random x,z in the chunk, passed
        // through a shared height modifier, and kept only if the biome lists this feature.
        biomeGenerationSettings.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, PlacementUtils.m_206509_("power:grass_sun_plains", VegetationFeatures.f_195182_, List.of(NoiseThresholdCountPlacement.m_191756_(-0.8D, 5, 8), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_())));
        // For flowers, each of the 6 attempts is kept with a 1-in-32 chance, so a chunk averages
        // 6/32, about 0.19 patches.
        biomeGenerationSettings.m_204201_(GenerationStep.Decoration.VEGETAL_DECORATION, PlacementUtils.m_206509_("power:flower_sun_plains", VegetationFeatures.f_195192_, List.of(CountPlacement.m_191628_(6), RarityFilter.m_191900_(32), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_())));
		// Two shared vanilla feature groups are added to the same builder after the custom
		// vegetation.
		BiomeDefaultFeatures.m_194720_(biomeGenerationSettings);
		BiomeDefaultFeatures.m_126814_(biomeGenerationSettings);
		MobSpawnSettings.Builder mobSpawnInfo = new MobSpawnSettings.Builder();
		// The builder is new, so these two creature entries are the only ones. Both have weight 20
		// and a group size of exactly 1, so each is picked with equal odds.
		mobSpawnInfo.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20457_, 20, 1, 1));
		mobSpawnInfo.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.f_20557_, 20, 1, 1));
		// Sets rain, no category and two values of 0.5, then freezes the effects, spawns and
		// generation settings built above into the biome.
		return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47595_(Biome.BiomeCategory.NONE).m_47609_(0.5f).m_47611_(0.5f).m_47603_(effects).m_47605_(mobSpawnInfo.m_48381_()).m_47601_(biomeGenerationSettings.m_47831_()).m_47592_();
	}

	public static void init() {
	}
}
