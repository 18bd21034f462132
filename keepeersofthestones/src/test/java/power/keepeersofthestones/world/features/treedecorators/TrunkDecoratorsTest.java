/*
 * For each of four trunk decorators, checks that the decorator type registered as
 * power:<name>_tree_trunk_decorator is the one the decorator returns. It then runs the decorator
 * over a five-log column with a map as the block setter and checks the writes: 8 to 18 of them,
 * each one f_50016_ one step sideways from a log, the same for the same seed, and never onto an
 * occupied cell.
 */
package power.keepeersofthestones.world.features.treedecorators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;

class TrunkDecoratorsTest {
	/**
	 * Records the writes the decorator asks for in a map rather than in the level, which is only
	 * read. A second write to the same position overwrites the first, so the size counts distinct
	 * positions.
	 */
	private static Map<BlockPos, BlockState> decorate(TreeDecorator decorator, ServerLevel level, List<BlockPos> logs, long seed) {
		Map<BlockPos, BlockState> set = new LinkedHashMap<>();
		decorator.m_214187_(new TreeDecorator.Context(level, set::put, RandomSource.m_216335_(seed), logs));
		return set;
	}

	@Test
	void decoratorsRegisterTheirTypesAndDecorateOnlyAirBesideTheTrunk() {
		ServerLevel level = TestHost.SERVER.m_129880_(Level.f_46428_);
		List<BlockPos> logs = new ArrayList<>();
		// Column at x=100 and z=100, from y=70 to 74.
		for (int y = 0; y < 5; y++)
			logs.add(new BlockPos(100, 70 + y, 100));
		Map<String, TreeDecoratorType<?>> types = Map.of("moon_land", MoonLandTrunkDecorator.INSTANCE.m_6663_(), "mars_land", MarsLandTrunkDecorator.INSTANCE.m_6663_(), "venus_land", VenusLandTrunkDecorator.INSTANCE.m_6663_(), "venus_desert",
				VenusDesertTrunkDecorator.INSTANCE.m_6663_());
		Map<String, TreeDecorator> decorators = Map.of("moon_land", MoonLandTrunkDecorator.INSTANCE, "mars_land", MarsLandTrunkDecorator.INSTANCE, "venus_land", VenusLandTrunkDecorator.INSTANCE, "venus_desert", VenusDesertTrunkDecorator.INSTANCE);
		// Map.of has no fixed iteration order, so each decorator's checks must not depend on any
		// other's; the occupied cell is restored below for that reason.
		decorators.forEach((name, decorator) -> {
			// assertSame requires the registry to hold the identical object, not an equal one.
			assertSame(types.get(name), ForgeRegistries.TREE_DECORATOR_TYPES.getValue(new ResourceLocation("power", name + "_tree_trunk_decorator")));
			Map<BlockPos, BlockState> set = decorate(decorator, level, logs, 7);
			// 20 is 5 logs times 4 horizontal sides; the message shows the actual count when the
			// range fails.
			assertTrue(set.size() >= 8 && set.size() <= 18, set.size() + " of 20");
			for (Map.Entry<BlockPos, BlockState> entry : set.entrySet()) {
				BlockPos pos = entry.getKey();
				// Every recorded state must be of f_50016_, the block ServerLevel reports for
				// positions never set.
				assertSame(Blocks.f_50016_, entry.getValue().m_60734_());
				// The written position must sit one step east, west, south or north of a log at
				// the same height.
				assertTrue(logs.contains(pos.m_7918_(1, 0, 0)) || logs.contains(pos.m_7918_(-1, 0, 0)) || logs.contains(pos.m_7918_(0, 0, 1)) || logs.contains(pos.m_7918_(0, 0, -1)));
			}
			// Running again with seed 7 must give an equal map, so the result depends only on the
			// seed and the level.
			assertEquals(set, decorate(decorator, level, logs, 7));
			// East neighbour of the log at y=72, one of the 20 candidate positions.
			BlockPos occupied = new BlockPos(101, 72, 100);
			level.m_7731_(occupied, Blocks.f_50069_.m_49966_(), 2);
			// Twenty seeds, none of which may target the f_50069_ cell, so the decorator must
			// check the level before it writes.
			for (long seed = 0; seed < 20; seed++)
				assertFalse(decorate(decorator, level, logs, seed).containsKey(occupied));
			// The overworld level is shared across loop passes and tests, so the cell is set back
			// to what m_8055_ gives for unset positions.
			level.m_7731_(occupied, Blocks.f_50016_.m_49966_(), 2);
		});
	}
}
