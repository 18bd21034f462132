/*
 * Defines an ore feature for blue crystal that only places blocks in the power:crystallized
 * dimension. feature() must run first: it creates the feature, registers a configured vein of the
 * blue crystal block and a placed feature around it, and stores all three in static fields.
 * placedFeature() returns that placed feature, or null if feature() has not run yet. The nested
 * rule test decides which blocks a vein may replace and is registered as its own rule test type
 * during common setup.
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

public class CrystalBlueFeature extends OreFeature {

    /**
     * These stay null until feature() runs.
     */
    public static CrystalBlueFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature() {
        FEATURE = new CrystalBlueFeature();
        // Each vein uses the default state of the blue crystal block with size 16 and replaces
        // only blocks the rule test accepts.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("power:crystal_blue", FEATURE, new OreConfiguration(CrystalBlueFeatureRuleTest.INSTANCE, PowerModBlocks.CRYSTAL_BLUE.get().m_49966_(), 16));
        // Makes 10 attempts per chunk. Each attempt is at a random x,z in the chunk and a height
        // between anchors 0 and 256, and is dropped unless the biome lists this placed feature.
        PLACED_FEATURE = PlacementUtils.m_206509_("power:crystal_blue", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(256)), BiomeFilter.m_191561_()));
        return FEATURE;
    }

    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }
    
    public static final Set<ResourceLocation> GENERATE_BIOMES = null;
    
    /**
     * Holds a single key, the crystallized dimension in the level registry. Each instance builds
     * its own set.
     */
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("power:crystallized")));

    public CrystalBlueFeature() {
        super(OreConfiguration.f_67837_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
	    WorldGenLevel world = context.m_159774_();
	    if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
		    return false;
	    return super.m_142674_(context);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class CrystalBlueFeatureRuleTest extends RuleTest {
	    /**
	     * Used as a singleton. The codec holds no data and always decodes to INSTANCE, and the
	     * type only exposes that codec, so a serialized configuration reads back this same object.
	     */
	    static final CrystalBlueFeatureRuleTest INSTANCE = new CrystalBlueFeatureRuleTest();
	    private static final Codec<CrystalBlueFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
	    private static final RuleTestType<CrystalBlueFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

	    @SubscribeEvent
	    public static void init(FMLCommonSetupEvent event) {
    		// Registers the type under power:crystal_blue_match during common setup.
    		Registry.m_122965_(Registry.f_122861_, new ResourceLocation("power:crystal_blue_match"), CUSTOM_MATCH);
	    }

	    private List<Block> base_blocks = null;

	    public boolean m_7715_(BlockState blockAt, Random random) {
		// The list is built on the first test, not at class load, so the blue crystal block is
		// fetched from its registry object only when needed. The blue crystal block is in the list
		// itself, so a vein can overwrite existing blue crystal as well as the vanilla block.
		if (base_blocks == null)
	    	    base_blocks = List.of(Blocks.f_50069_, PowerModBlocks.CRYSTAL_BLUE.get());
		// Only the block is compared. State properties and the random source are ignored.
		return base_blocks.contains(blockAt.m_60734_());
	    }

	    /**
	     * Returns the registered type, whose codec is used to serialize this test.
	     */
	    protected RuleTestType<?> m_7319_() {
		return CUSTOM_MATCH;
	    }
    }
}
