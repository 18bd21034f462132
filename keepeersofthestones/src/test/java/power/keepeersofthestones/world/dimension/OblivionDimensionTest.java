/*
 * Checks, once TestHost's server exists, that WorldCarver.f_64974_ and f_64976_ each list seven
 * given blocks in f_64983_. It also checks that the effects registered under power:oblivion give a
 * fixed m_5927_ colour, answer true for m_5781_ at one column and carry a cloud level of 128.
 */
package power.keepeersofthestones.world.dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;

class OblivionDimensionTest {
	@Test
	void setupsExtendTheCarversAndRegisterTheClientEffects() {
		// Reading TestHost.SERVER runs TestHost's static initialisation first, so whatever it sets
		// up has happened before the carver sets and the effects map are read.
		assertTrue(TestHost.SERVER != null);
		for (WorldCarver carver : new WorldCarver[]{WorldCarver.f_64974_, WorldCarver.f_64976_})
			assertTrue(carver.f_64983_.containsAll(Set.of(Blocks.f_50069_, Blocks.f_50136_, Blocks.f_50493_, Blocks.f_50440_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_)));
		// HashMap.get gives null for an id nobody registered, so a missing registration fails on
		// the next line as a NullPointerException.
		DimensionSpecialEffects effects = DimensionSpecialEffects.f_108857_.get(new ResourceLocation("power:oblivion"));
		Vec3 fog = effects.m_5927_(new Vec3(1, 1, 1), 0.7F);
		assertEquals(0.0, fog.f_82479_);
		assertEquals(0.2, fog.f_82480_);
		assertEquals(0.2, fog.f_82481_);
		assertTrue(effects.m_5781_(-300, 12));
		assertEquals(128F, effects.m_108871_());
	}
}
