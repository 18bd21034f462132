/*
 * Mod entry point: registers the mod's five deferred registries on the mod event bus, opens the
 * network channel and runs delayed server work. Work queued through queueServerWork waits a number
 * of server ticks, is counted down at the end of each tick, and then runs on the thread that fires
 * the tick event.
 */
package power.keepeersofthestones;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import power.keepeersofthestones.init.PowerModBiomes;
import power.keepeersofthestones.init.PowerModBlocks;
import power.keepeersofthestones.init.PowerModFeatures;
import power.keepeersofthestones.init.PowerModItems;
import power.keepeersofthestones.init.PowerModMobEffects;

@Mod("power")
public class PowerMod {
	public static final String MODID = "power";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server acceptance both compare against the exact string "1", so a peer reporting
	 * any other version is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public PowerMod() {
		// Registering the instance lets the non-static tick method below receive server tick
		// events from the Forge bus.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		PowerModBlocks.REGISTRY.register(bus);
		PowerModItems.REGISTRY.register(bus);
		PowerModMobEffects.REGISTRY.register(bus);
		PowerModFeatures.REGISTRY.register(bus);
		PowerModBiomes.REGISTRY.register(bus);
	}

	/**
	 * Each entry pairs an action with the ticks left before it runs; the concurrent queue allows
	 * adds from queueServerWork while the tick handler is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick counts end-of-tick countdowns: with 2, the count drops to 1 after the next server tick
	 * and to 0 after the one after, which runs the action.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts, so each server tick lowers every entry once rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			// Due actions are gathered first and run after the pass, so work an action queues
			// lands in the queue after this tick's countdown and is not lowered in the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			// Removal after running keeps run entries out of later ticks; SimpleEntry matches by
			// action and count, here a count of 0.
			workQueue.removeAll(actions);
		}
	}
}
