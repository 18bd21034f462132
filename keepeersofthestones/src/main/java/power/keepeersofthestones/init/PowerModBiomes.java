/*
 * Registers the sun plains biome through a deferred register and, at common setup, calls
 * SunPlainsBiome.init() through the setup event's work queue.
 */
package power.keepeersofthestones.init;

import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import power.keepeersofthestones.PowerMod;
import power.keepeersofthestones.world.biome.SunPlainsBiome;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PowerModBiomes {
	public static final DeferredRegister<Biome> REGISTRY = DeferredRegister.create(ForgeRegistries.BIOMES, PowerMod.MODID);
	/**
	 * The supplier defers SunPlainsBiome.createBiome() until the biome registry event reaches
	 * REGISTRY on the mod bus PowerMod registers it with.
	 */
	public static final RegistryObject<Biome> SUN_PLAINS = REGISTRY.register("sun_plains", () -> SunPlainsBiome.createBiome());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs init after the parallel setup handlers finish rather than inside one of
		// them.
		event.enqueueWork(() -> {
			SunPlainsBiome.init();
		});
	}
}
