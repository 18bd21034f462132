/*
 * Places lime crystal ore veins in the power:crystallized dimension alone, overwriting either of
 * two vanilla blocks. Everything depends on feature() being called first: it constructs the
 * feature, attaches an ore configuration and a placement chain, and saves each in a static field
 * that placedFeature() returns. Each placement attempt checks the dimension, then hands off to the
 * inherited ore code, which uses the nested rule test to decide which blocks can be replaced. The
 * rule test's type receives its registry id during common setup.
 */
package power.keepeersofthestones.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import power.keepeersofthestones.init.PowerModBlocks;

public class CrystalLimeFeature extends OreFeature {
	public static CrystalLimeFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Calling this again builds a new instance and replaces all three statics, so any earlier
	 * holders are left stale.
	 */
	public static Feature<?> feature() {
		FEATURE = new CrystalLimeFeature();
		// The configuration targets blocks accepted by the nested rule test, places the lime
		// crystal block's default state, and uses a vein size of 16.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("power:crystal_lime", FEATURE,
				new OreConfiguration(CrystalLimeFeatureRuleTest.INSTANCE, PowerModBlocks.CRYSTAL_LIME.get()
						.m_49966_(), 16));
		// The modifiers apply in sequence: a count of 10, a scatter within the chunk square, a
		// height range between anchors made from 0 and 256, and a biome filter.
		PLACED_FEATURE = PlacementUtils.m_206509_("power:crystal_lime", CONFIGURED_FEATURE,
				List.of(
						CountPlacement.m_191628_(10),
						InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns null until feature() has been called.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Contains a single dimension key, which every placement attempt compares with the level's own
	 * key.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("power:crystallized")));

	public CrystalLimeFeature() {
		// Provides the OreConfiguration codec that the base feature uses to read and write its
		// configuration.
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only generate in the crystallized dimension
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		// After the dimension check passes, vanilla ore placement builds the vein using the rule
		// test from the configuration.
		return super.m_142674_(context);
	}

	/**
	 * Registering on the MOD bus is what routes FMLCommonSetupEvent to the static init.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CrystalLimeFeatureRuleTest extends RuleTest {
		static final CrystalLimeFeatureRuleTest INSTANCE = new CrystalLimeFeatureRuleTest();
		/**
		 * The unit codec holds no data and always yields the shared INSTANCE.
		 */
		private static final Codec<CrystalLimeFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<CrystalLimeFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH under the id power:crystal_lime_match so this rule test type
			// is in the registry.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("power:crystal_lime_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			// The list is built on the first call and then reused, since all configurations share
			// one INSTANCE.
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50440_);
			// Only the block is compared, so every state of the two listed blocks matches.
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
