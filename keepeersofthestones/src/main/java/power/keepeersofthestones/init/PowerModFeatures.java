/*
 * Registers fourteen world generation features and adds the eleven crystal ones to biomes as those
 * load. Each crystal feature goes through register, which also records its generation step, its
 * allowed biome names and a supplier of its placed feature. addFeaturesToBiomes walks those
 * records on every BiomeLoadingEvent. The three ore features are registered directly, so no record
 * is made for them and this class never adds them to a biome. The static record list is the only
 * state shared between registration and the biome hook.
 */
package power.keepeersofthestones.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import power.keepeersofthestones.PowerMod;
import power.keepeersofthestones.world.features.ores.AmpliferOreFeature;
import power.keepeersofthestones.world.features.ores.CrystalBlueFeature;
import power.keepeersofthestones.world.features.ores.CrystalBrownFeature;
import power.keepeersofthestones.world.features.ores.CrystalGrayFeature;
import power.keepeersofthestones.world.features.ores.CrystalGreenFeature;
import power.keepeersofthestones.world.features.ores.CrystalLightBlueFeature;
import power.keepeersofthestones.world.features.ores.CrystalLimeFeature;
import power.keepeersofthestones.world.features.ores.CrystalOrangeFeature;
import power.keepeersofthestones.world.features.ores.CrystalPinkFeature;
import power.keepeersofthestones.world.features.ores.CrystalPurpleFeature;
import power.keepeersofthestones.world.features.ores.CrystalRedFeature;
import power.keepeersofthestones.world.features.ores.CrystalVioletFeature;
import power.keepeersofthestones.world.features.ores.DeepslateAmpliferOreFeature;
import power.keepeersofthestones.world.features.ores.EnergiumOreFeature;

/**
 * With no bus given, the subscriber listens on the Forge event bus, which carries
 * BiomeLoadingEvent.
 */
@Mod.EventBusSubscriber
public class PowerModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, PowerMod.MODID);
	/**
	 * Must stay above the crystal fields: static fields initialize top to bottom and register adds
	 * to this list, so a list declared lower would still be null when the first crystal field
	 * calls register.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	/**
	 * Every crystal uses the UNDERGROUND_ORES step; the feature and the placed feature are both
	 * method references, so neither is built until the registry or the biome hook calls it.
	 */
	public static final RegistryObject<Feature<?>> CRYSTAL_RED = register("crystal_red", CrystalRedFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalRedFeature.GENERATE_BIOMES, CrystalRedFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_PINK = register("crystal_pink", CrystalPinkFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalPinkFeature.GENERATE_BIOMES, CrystalPinkFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_PURPLE = register("crystal_purple", CrystalPurpleFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalPurpleFeature.GENERATE_BIOMES, CrystalPurpleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_VIOLET = register("crystal_violet", CrystalVioletFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalVioletFeature.GENERATE_BIOMES, CrystalVioletFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_GRAY = register("crystal_gray", CrystalGrayFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalGrayFeature.GENERATE_BIOMES, CrystalGrayFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_BROWN = register("crystal_brown", CrystalBrownFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalBrownFeature.GENERATE_BIOMES, CrystalBrownFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_LIME = register("crystal_lime", CrystalLimeFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalLimeFeature.GENERATE_BIOMES, CrystalLimeFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_BLUE = register("crystal_blue", CrystalBlueFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalBlueFeature.GENERATE_BIOMES, CrystalBlueFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_GREEN = register("crystal_green", CrystalGreenFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalGreenFeature.GENERATE_BIOMES, CrystalGreenFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_ORANGE = register("crystal_orange", CrystalOrangeFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalOrangeFeature.GENERATE_BIOMES, CrystalOrangeFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRYSTAL_LIGHT_BLUE = register("crystal_light_blue", CrystalLightBlueFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalLightBlueFeature.GENERATE_BIOMES, CrystalLightBlueFeature::placedFeature));
	/**
	 * Registered straight on REGISTRY with no FeatureRegistration, so addFeaturesToBiomes never
	 * adds these three features to any biome.
	 */
	public static final RegistryObject<Feature<?>> AMPLIFER_ORE = REGISTRY.register("amplifer_ore", AmpliferOreFeature::new);
	public static final RegistryObject<Feature<?>> DEEPSLATE_AMPLIFER_ORE = REGISTRY.register("deepslate_amplifer_ore", DeepslateAmpliferOreFeature::new);
	public static final RegistryObject<Feature<?>> ENERGIUM_ORE = REGISTRY.register("energium_ore", EnergiumOreFeature::new);

	/**
	 * Records the biome rule before handing the feature to the deferred register; records keep
	 * field order, which is also the order features are appended to a biome.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		// Runs once per loading biome and checks every record against it; each match is appended
		// to that biome's feature list for the record's step.
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null set accepts every biome; otherwise the biome's name must be in the set. For
			// example, a set holding a single name adds the feature when that biome loads and
			// skips every other biome.
			if (registration.biomes() == null || registration.biomes().contains(event.getName()))
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}

	/**
	 * stage selects the step's feature list, biomes filters by biome name with null meaning all,
	 * and placedFeature supplies what is appended.
	 */
	private static record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
