/*
 * Registers the four wild batteries; each is a WildBatteryItem that differs only in the use
 * procedure it is given, passed as a method reference to that procedure's execute.
 */
package power.keepeersofthestones.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import power.keepeersofthestones.PowerMod;
import power.keepeersofthestones.item.WildBatteryItem;
import power.keepeersofthestones.procedures.WildTimeBatteryUseProcedure;
import power.keepeersofthestones.procedures.WildTornadoBatteryUseProcedure;
import power.keepeersofthestones.procedures.WildVacuumBatteryUseProcedure;
import power.keepeersofthestones.procedures.WildWaterBatteryUseProcedure;

public class PowerModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, PowerMod.MODID);
	/**
	 * The tests pair each battery with one master effect (time with TIME_MASTER_EFFECT, water with
	 * WATER_MASTER, vacuum with VACUUM_MASTER, tornado with TORNADO_MASTER) and expect every
	 * battery to add that effect plus WILD_CALL.
	 */
	public static final RegistryObject<Item> WILD_TIME_BATTERY = REGISTRY.register("wild_time_battery", () -> new WildBatteryItem(WildTimeBatteryUseProcedure::execute));
	public static final RegistryObject<Item> WILD_WATER_BATTERY = REGISTRY.register("wild_water_battery", () -> new WildBatteryItem(WildWaterBatteryUseProcedure::execute));
	public static final RegistryObject<Item> WILD_VACUUM_BATTERY = REGISTRY.register("wild_vacuum_battery", () -> new WildBatteryItem(WildVacuumBatteryUseProcedure::execute));
	public static final RegistryObject<Item> WILD_TORNADO_BATTERY = REGISTRY.register("wild_tornado_battery", () -> new WildBatteryItem(WildTornadoBatteryUseProcedure::execute));
}
