/*
 * Tests the four wild batteries through WildBatteryItem.m_7203_. A battery used from the main hand
 * of a player whose active flag is false gives its master effect and WILD_CALL and sets the
 * battery flag on both server and client. It also loses one from the stack after two server ticks.
 * An active player, or a use from the off hand, leaves effects and stack unchanged.
 */
package power.keepeersofthestones.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;
import power.keepeersofthestones.init.PowerModItems;
import power.keepeersofthestones.init.PowerModMobEffects;

class WildBatteryTest {
	private final ServerLevel level = TestHost.SERVER.m_129880_(Level.f_46428_);

	/**
	 * Puts a fresh stack of 2 into the given hand and calls m_7203_ for that hand, returning the
	 * created stack so the caller can check its count after ticks.
	 */
	private ItemStack use(ServerPlayer player, RegistryObject<Item> battery, InteractionHand hand) {
		ItemStack stack = new ItemStack(battery.get(), 2);
		player.m_21008_(hand, stack);
		battery.get().m_7203_(level, player, hand);
		return stack;
	}

	@Test
	void eachBatteryGivesItsMasterEffectAndWildCallThenIsTakenAfterTwoTicks() {
		// Map.of has no fixed iteration order, so each battery gets a fresh player and must not
		// depend on the batteries checked before it.
		Map<RegistryObject<Item>, RegistryObject<MobEffect>> masters = Map.of(PowerModItems.WILD_TIME_BATTERY, PowerModMobEffects.TIME_MASTER_EFFECT, PowerModItems.WILD_WATER_BATTERY, PowerModMobEffects.WATER_MASTER,
				PowerModItems.WILD_VACUUM_BATTERY, PowerModMobEffects.VACUUM_MASTER, PowerModItems.WILD_TORNADO_BATTERY, PowerModMobEffects.TORNADO_MASTER);
		masters.forEach((battery, master) -> {
			ServerPlayer player = TestHost.SERVER.joinPlayer(level);
			ItemStack stack = use(player, battery, InteractionHand.MAIN_HAND);
			for (MobEffect effect : new MobEffect[]{master.get(), PowerModMobEffects.WILD_CALL.get()}) {
				MobEffectInstance instance = player.m_21124_(effect);
				// Master effect and WILD_CALL are held to the same values, 6000 for m_19557_ and 0
				// for m_19564_.
				assertEquals(6000, instance.m_19557_());
				assertEquals(0, instance.m_19564_());
			}
			assertTrue(TestHost.variables(player).battery);
			assertTrue(TestHost.variables(Minecraft.m_91087_().f_91074_).battery);
			// After one tick the stack still holds 2 and only the second tick takes one, so the
			// delay is exactly two server ticks.
			TestHost.SERVER.m_5705_(() -> true);
			assertEquals(2, stack.m_41613_());
			TestHost.SERVER.m_5705_(() -> true);
			assertEquals(1, stack.m_41613_());
		});
	}

	@Test
	void activePlayerOrBatteryOutsideTheMainHandDoesNothing() {
		ServerPlayer active = TestHost.SERVER.joinPlayer(level);
		// active is set before the use, so this player's water battery is expected to add no
		// effect and keep its stack.
		TestHost.variables(active).active = true;
		ItemStack stack = use(active, PowerModItems.WILD_WATER_BATTERY, InteractionHand.MAIN_HAND);
		ServerPlayer offHand = TestHost.SERVER.joinPlayer(level);
		// The main hand holds a different battery so the off-hand use happens with the main hand
		// occupied; only the water battery in the off hand is used.
		offHand.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(PowerModItems.WILD_TIME_BATTERY.get(), 1));
		ItemStack offHandStack = use(offHand, PowerModItems.WILD_WATER_BATTERY, InteractionHand.OFF_HAND);
		// Two ticks match the delay in the other test, so an unchanged count of 2 means nothing
		// was taken rather than not yet taken.
		TestHost.SERVER.m_5705_(() -> true);
		TestHost.SERVER.m_5705_(() -> true);
		for (ServerPlayer player : new ServerPlayer[]{active, offHand}) {
			assertNull(player.m_21124_(PowerModMobEffects.WATER_MASTER.get()));
			assertNull(player.m_21124_(PowerModMobEffects.WILD_CALL.get()));
		}
		assertEquals(2, stack.m_41613_());
		assertEquals(2, offHandStack.m_41613_());
	}
}
