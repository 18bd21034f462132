// Stand-in for Minecraft's BlockMatchTest: accepts every state of one block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockMatchTest extends RuleTest {
	private final Block block;

	public BlockMatchTest(Block block) {
		this.block = block;
	}

	@Override
	public boolean m_7715_(BlockState blockAt, Random random) {
		return blockAt.m_60734_() == block;
	}

	@Override
	protected RuleTestType<?> m_7319_() {
		return RuleTestType.f_74313_;
	}
}
