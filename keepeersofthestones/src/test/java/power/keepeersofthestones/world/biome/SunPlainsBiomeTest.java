/*
 * Checks the sun plains biome held by the server against the values the mod builds for it: weather
 * values, colours, generation lists and creature spawns.
 */
package power.keepeersofthestones.world.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;
import power.keepeersofthestones.init.PowerModBiomes;

class SunPlainsBiomeTest {
	@Test
	void registeredBiomeHasItsSettings() {
		Biome biome = TestHost.SERVER.biomes.get(new ResourceLocation("power:sun_plains"));
		// The server's biome must share the m_47557_ instance of the registered biome, not merely
		// hold equal values.
		assertSame(PowerModBiomes.SUN_PLAINS.get().m_47557_(), biome.m_47557_());
		assertEquals(Biome.Precipitation.RAIN, biome.m_47530_());
		assertEquals(Biome.BiomeCategory.NONE, biome.m_47567_());
		assertEquals(0.5F, biome.m_47554_());
		assertEquals(0.5F, biome.m_47548_());
		BiomeSpecialEffects effects = biome.m_47557_();
		assertEquals(List.of(-103, -6684724, 329011, -103), List.of(effects.m_47967_(), effects.m_47972_(), effects.m_47975_(), effects.m_47978_()));
		assertEquals(Optional.of(-10027060), effects.m_47981_());
		assertEquals(Optional.of(-10027060), effects.m_47984_());
		// m_47818_ holds one list per generation step, indexed by the step's ordinal, so
		// VEGETAL_DECORATION.ordinal() picks the vegetation list.
		List<Holder<PlacedFeature>> vegetation = biome.m_47536_().m_47818_().get(GenerationStep.Decoration.VEGETAL_DECORATION.ordinal());
		assertEquals(2, vegetation.size());
		// Order is checked: grass_sun_plains must come first and flower_sun_plains second.
		assertSame(BuiltinRegistries.f_194653_.m_7745_(new ResourceLocation("power:grass_sun_plains")), vegetation.get(0).m_203334_());
		assertSame(BuiltinRegistries.f_194653_.m_7745_(new ResourceLocation("power:flower_sun_plains")), vegetation.get(1).m_203334_());
		assertEquals(2, biome.m_47536_().m_47818_().get(GenerationStep.Decoration.LAKES.ordinal()).size());
		List<MobSpawnSettings.SpawnerData> creatures = biome.m_47518_().m_151798_(MobCategory.CREATURE);
		// Creature spawners are compared in order, and each must carry 20, 1 and 1 in the three
		// fields read below.
		assertEquals(List.of(EntityType.f_20457_, EntityType.f_20557_), creatures.stream().map(spawner -> spawner.f_48404_).toList());
		for (MobSpawnSettings.SpawnerData spawner : creatures)
			assertEquals(List.of(20, 1, 1), List.of(spawner.m_142631_(), spawner.f_48405_, spawner.f_48406_));
	}
}
