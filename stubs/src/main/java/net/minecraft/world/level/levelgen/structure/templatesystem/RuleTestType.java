// Stand-in for Minecraft's RuleTestType: a rule test's registered type, given by its codec.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public interface RuleTestType<P extends RuleTest> {
	RuleTestType<BlockMatchTest> f_74313_ = Registry.m_122965_(Registry.f_122861_, new ResourceLocation("block_match"), (RuleTestType<BlockMatchTest>) () -> new Codec<>() {
	});

	Codec<P> m_74324_();
}
