/*
 * Generates veins of the red crystal block, but only in the power:crystallized dimension, where
 * they replace either of two vanilla base blocks. feature() must be called first: it builds the
 * feature and stores the configured and placed holders that placedFeature() returns. It reads the
 * red crystal block's default state, so that block has to be registered before the call. Each
 * placement first tests the level's dimension and then defers to the inherited ore logic, whose
 * replaceable-block check is the nested rule test.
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

public class CrystalRedFeature extends OreFeature {
	public static CrystalRedFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	public static Feature<?> feature() {
		FEATURE = new CrystalRedFeature();
		// Each vein places up to 16 red crystal blocks in their default state, and only where the
		// nested rule test matches.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("power:crystal_red", FEATURE, new OreConfiguration(CrystalRedFeatureRuleTest.INSTANCE, PowerModBlocks.CRYSTAL_RED.get().m_49966_(), 16));
		// Per chunk there are 10 attempts; each one shifts to a random column in the chunk, takes
		// a height between the 0 and 256 anchors, and is kept only if the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("power:crystal_red", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null unless feature() has already run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * A single dimension key, so any other dimension fails the check below.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("power:crystallized")));
	public CrystalRedFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only generates in the crystallized dimension
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		// Inside the crystallized dimension the inherited ore placement runs and its result is
		// returned.
		return super.m_142674_(context);
	}
	/**
	 * INSTANCE is shared by every red vein, and the MOD-bus annotation causes init to be called
	 * during common setup.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CrystalRedFeatureRuleTest extends RuleTest {
		static final CrystalRedFeatureRuleTest INSTANCE = new CrystalRedFeatureRuleTest();
		/**
		 * A data-free codec that always yields INSTANCE.
		 */
		private static final Codec<CrystalRedFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<CrystalRedFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers the rule test type as power:crystal_red_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("power:crystal_red_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;
		@Override
		public boolean m_7715_(BlockState blockAt, Random random) {
			// The list is created on the first test and reused after that; matching is by block
			// and ignores the random source, so any state of either base block passes.
			if (base_blocks == null)
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_50440_);
			return base_blocks.contains(blockAt.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
