/*
 * Checks that loading the mod through TestHost fills the game registries. For each kind of entry
 * the mod registers, one sample resolves to the very instance its RegistryObject holds. The test
 * also checks that sun plains appears in the server's biome map and that the player variables
 * capability is registered.
 */
package power.keepeersofthestones;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.init.PowerModBiomes;
import power.keepeersofthestones.init.PowerModBlocks;
import power.keepeersofthestones.init.PowerModFeatures;
import power.keepeersofthestones.init.PowerModItems;
import power.keepeersofthestones.init.PowerModMobEffects;
import power.keepeersofthestones.network.PowerModVariables;

class PowerModTest {
	@Test
	void loadingTheModRegistersItsEntries() {
		assertTrue(TestHost.SERVER.biomes.containsKey(new ResourceLocation("power:sun_plains")));
		// assertSame rather than assertEquals: the registry must return the exact object the
		// RegistryObject built.
		assertSame(PowerModBlocks.CRYSTAL_LIGHT_BLUE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("power:crystal_light_blue")));
		assertSame(PowerModItems.WILD_TORNADO_BATTERY.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("power:wild_tornado_battery")));
		assertSame(PowerModMobEffects.TIME_MASTER_EFFECT.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("power:time_master_effect")));
		assertSame(PowerModFeatures.CRYSTAL_RED.get(), ForgeRegistries.FEATURES.getValue(new ResourceLocation("power:crystal_red")));
		// ENERGIUM_ORE covers a feature registered directly on REGISTRY, while CRYSTAL_RED covers
		// one that went through the recording register helper.
		assertSame(PowerModFeatures.ENERGIUM_ORE.get(), ForgeRegistries.FEATURES.getValue(new ResourceLocation("power:energium_ore")));
		assertSame(PowerModBiomes.SUN_PLAINS.get(), ForgeRegistries.BIOMES.getValue(new ResourceLocation("power:sun_plains")));
		assertTrue(PowerModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
	}
}
