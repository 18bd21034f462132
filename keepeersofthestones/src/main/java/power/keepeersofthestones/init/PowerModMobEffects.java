/*
 * Registers five mob effects, four master effects and WILD_CALL, all built the same way and
 * differing only in registry name.
 */
package power.keepeersofthestones.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import power.keepeersofthestones.PowerMod;

public class PowerModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, PowerMod.MODID);
	public static final RegistryObject<MobEffect> TIME_MASTER_EFFECT = register("time_master_effect");
	public static final RegistryObject<MobEffect> WATER_MASTER = register("water_master");
	public static final RegistryObject<MobEffect> VACUUM_MASTER = register("vacuum_master");
	public static final RegistryObject<MobEffect> TORNADO_MASTER = register("tornado_master");
	public static final RegistryObject<MobEffect> WILD_CALL = register("wild_call");

	private static RegistryObject<MobEffect> register(String registryname) {
		// Each registration creates its own empty anonymous subclass of MobEffect with the
		// BENEFICIAL category and the value -1; the supplier defers construction until the effect
		// registry event.
		return REGISTRY.register(registryname, () -> new MobEffect(MobEffectCategory.BENEFICIAL, -1) {
		});
	}
}
