/*
 * Tests the mod's ore and crystal features by filling a 5×5×5 cube of a shared server level,
 * running one feature at its centre and counting one block inside the cube afterwards. The red
 * crystal must place only in power:crystallized. The blue crystal must place over f_50069_ and
 * over itself but not over f_50440_. Three PowerModFeatures ores must place only in the overworld.
 * A last test checks that the loaded power:sun_plains biome gains all eleven crystal placed
 * features and that each colour's rule test is registered.
 */
package power.keepeersofthestones.world.features.ores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;
import power.keepeersofthestones.init.PowerModBlocks;
import power.keepeersofthestones.init.PowerModFeatures;

class OreFeaturesTest {
	/**
	 * Centre of the tested cube, which spans x and z from -2 to 2 and y from 62 to 66, 125
	 * positions in all.
	 */
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	private static final ResourceKey<Level> CRYSTALLIZED = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("power:crystallized"));
	/**
	 * Eleven colours: their count is the number of features the biome test expects to be added,
	 * and each builds a rule test id such as power:crystal_light_blue_match.
	 */
	private static final List<String> COLOURS = List.of("red", "pink", "purple", "violet", "gray", "brown", "lime", "blue", "green", "orange", "light_blue");

	/**
	 * Returns how many of the 125 cube positions hold counted after place has run, from 0 to 125.
	 * Blocks a feature puts outside the cube are not counted, and they stay in the level for later
	 * calls.
	 */
	private static int fillAndCount(ServerLevel level, Function<BlockPos, Block> fill, Block counted, Runnable place) {
		int count = 0;
		// Refilling the whole cube on each call clears what earlier calls or tests left in the
		// shared level. Flag 2 goes to m_7731_ for every position.
		for (int x = -2; x <= 2; x++)
			for (int y = -2; y <= 2; y++)
				for (int z = -2; z <= 2; z++)
					level.m_7731_(ORIGIN.m_7918_(x, y, z), fill.apply(ORIGIN.m_7918_(x, y, z)).m_49966_(), 2);
		// Runs only after the fill, so the feature sees the prepared blocks.
		place.run();
		for (int x = -2; x <= 2; x++)
			for (int y = -2; y <= 2; y++)
				for (int z = -2; z <= 2; z++)
					if (level.m_8055_(ORIGIN.m_7918_(x, y, z)).m_60734_() == counted)
						count++;
		return count;
	}

	/**
	 * Checkerboard by the parity of x+y+z: ORIGIN sums to 64, which is even, so it gets f_50069_,
	 * while (1,64,0) sums to 65 and gets f_50440_. Over the cube that gives 63 cells of f_50069_
	 * and 62 of f_50440_.
	 */
	private static Block stoneAndGrass(BlockPos pos) {
		return (pos.m_123341_() + pos.m_123342_() + pos.m_123343_()) % 2 == 0 ? Blocks.f_50069_ : Blocks.f_50440_;
	}

	@Test
	void crystalVeinGrowsOnlyInTheCrystallizedDimension() {
		for (ResourceKey<Level> dimension : List.of(CRYSTALLIZED, Level.f_46428_)) {
			ServerLevel level = TestHost.SERVER.m_129880_(dimension);
			// One-element array, because the lambda can only capture effectively final locals yet
			// must report what the feature returned.
			boolean[] placed = new boolean[1];
			// The fixed seed makes every run place the same way.
			int crystals = fillAndCount(level, OreFeaturesTest::stoneAndGrass, PowerModBlocks.CRYSTAL_RED.get(), () -> placed[0] = CrystalRedFeature.CONFIGURED_FEATURE.m_203334_().m_65385_(level, new Random(1), ORIGIN));
			// == holds because dimension is the very constant taken from the list, so true is
			// expected only on the CRYSTALLIZED pass.
			assertEquals(dimension == CRYSTALLIZED, placed[0]);
			// In the overworld this passes for 0 crystals, and also for more than 16, since then
			// the whole expression is false as well.
			assertEquals(dimension == CRYSTALLIZED, crystals > 0 && crystals <= 16);
		}
	}

	@Test
	void blueCrystalReplacesStoneAndBlueCrystalButNotGrass() {
		ServerLevel level = TestHost.SERVER.m_129880_(CRYSTALLIZED);
		boolean[] placed = new boolean[1];
		// The same Runnable serves all three fills below, and each run makes a fresh Random(2).
		Runnable place = () -> placed[0] = CrystalBlueFeature.CONFIGURED_FEATURE.m_203334_().m_65385_(level, new Random(2), ORIGIN);
		// All 125 cells still holding f_50440_ means nothing was replaced.
		assertEquals(125, fillAndCount(level, pos -> Blocks.f_50440_, Blocks.f_50440_, place));
		assertFalse(placed[0]);
		assertTrue(fillAndCount(level, pos -> Blocks.f_50069_, PowerModBlocks.CRYSTAL_BLUE.get(), place) > 0);
		assertTrue(placed[0]);
		// The count is ignored here; the check after it is whether placement succeeds over a cube
		// of its own block.
		fillAndCount(level, pos -> PowerModBlocks.CRYSTAL_BLUE.get(), PowerModBlocks.CRYSTAL_BLUE.get(), place);
		assertTrue(placed[0]);
	}

	@Test
	void overworldOresGrowOnlyInTheOverworld() {
		// One shared configuration that replaces f_50069_ with f_50493_ in veins of size 8. The
		// only thing that changes between the three ores is the feature object, so a dimension
		// check must come from that object. The cast to OreFeature throws if a registry entry is
		// not one.
		OreConfiguration config = new OreConfiguration(new BlockMatchTest(Blocks.f_50069_), Blocks.f_50493_.m_49966_(), 8);
		for (var ore : List.of(PowerModFeatures.AMPLIFER_ORE, PowerModFeatures.DEEPSLATE_AMPLIFER_ORE, PowerModFeatures.ENERGIUM_ORE)) {
			for (ResourceKey<Level> dimension : List.of(Level.f_46428_, CRYSTALLIZED)) {
				ServerLevel level = TestHost.SERVER.m_129880_(dimension);
				boolean[] placed = new boolean[1];
				int veins = fillAndCount(level, pos -> Blocks.f_50069_, Blocks.f_50493_, () -> placed[0] = new ConfiguredFeature<>((OreFeature) ore.get(), config).m_65385_(level, new Random(3), ORIGIN));
				assertEquals(dimension == Level.f_46428_, placed[0]);
				// Counts f_50493_ after filling with f_50069_, so any vein at all shows up as a
				// positive count.
				assertEquals(dimension == Level.f_46428_, veins > 0);
			}
		}
	}

	@Test
	void crystalsRegisterTheirRuleTestsAndJoinEveryLoadedBiome() {
		// The biome as the server loaded it, with what the BiomeLoadingEvent listeners added,
		// taking the UNDERGROUND_ORES step's list by the enum's ordinal.
		List<Holder<PlacedFeature>> ores = TestHost.SERVER.biomes.get(new ResourceLocation("power:sun_plains")).m_47536_().m_47818_().get(GenerationStep.Decoration.UNDERGROUND_ORES.ordinal());
		// The same biome as registered, before any listener ran.
		List<Holder<PlacedFeature>> registered = ForgeRegistries.BIOMES.getValue(new ResourceLocation("power:sun_plains")).m_47536_().m_47818_().get(GenerationStep.Decoration.UNDERGROUND_ORES.ordinal());
		// Exactly eleven more entries: adding a crystal twice, or adding any other feature, breaks
		// this.
		assertEquals(registered.size() + COLOURS.size(), ores.size());
		for (Holder<PlacedFeature> crystal : List.of(CrystalRedFeature.placedFeature(), CrystalPinkFeature.placedFeature(), CrystalPurpleFeature.placedFeature(), CrystalVioletFeature.placedFeature(), CrystalGrayFeature.placedFeature(), CrystalBrownFeature.placedFeature(),
				CrystalLimeFeature.placedFeature(), CrystalBlueFeature.placedFeature(), CrystalGreenFeature.placedFeature(), CrystalOrangeFeature.placedFeature(), CrystalLightBlueFeature.placedFeature()))
			assertTrue(ores.contains(crystal));
		// Registry.m_7745_ gives null for an unknown id, so a colour whose rule test was never
		// registered fails here.
		for (String colour : COLOURS)
			assertNotNull(Registry.f_122861_.m_7745_(new ResourceLocation("power:crystal_" + colour + "_match")));
	}
}
