/*
 * Tests ResetSkillsAndLevelsProcedure. A reset player's power_level returns to 1 on both server
 * and client, and a null entity or one without the capability is passed over without error or
 * change.
 */
package power.keepeersofthestones.procedures;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import power.keepeersofthestones.TestHost;

class ResetSkillsAndLevelsProcedureTest {
	private final ServerLevel level = TestHost.SERVER.m_129880_(Level.f_46428_);

	@Test
	void resetReachesThePlayersClient() {
		ServerPlayer player = TestHost.SERVER.joinPlayer(level);
		assertEquals(1, TestHost.variables(player).power_level);
		// Raising the value to 7 and syncing first shows the client copy really moves, so the
		// later reset back to 1 on the client proves a sync took place.
		TestHost.variables(player).power_level = 7;
		TestHost.variables(player).syncPlayerVariables(player);
		assertEquals(7, TestHost.variables(Minecraft.m_91087_().f_91074_).power_level);
		ResetSkillsAndLevelsProcedure.execute(player);
		assertEquals(1, TestHost.variables(player).power_level);
		assertEquals(1, TestHost.variables(Minecraft.m_91087_().f_91074_).power_level);
	}

	@Test
	void entityWithoutTheCapabilityIsSkipped() {
		TestHost.SERVER.joinPlayer(level);
		// The client value is set to 5 so that any sync from the skipped calls would show up as a
		// change.
		TestHost.variables(Minecraft.m_91087_().f_91074_).power_level = 5;
		assertDoesNotThrow(() -> ResetSkillsAndLevelsProcedure.execute(null));
		// A plain Entity gets no record, because only Player entities are given the capability.
		assertDoesNotThrow(() -> ResetSkillsAndLevelsProcedure.execute(new Entity(level)));
		assertEquals(5, TestHost.variables(Minecraft.m_91087_().f_91074_).power_level);
	}
}
