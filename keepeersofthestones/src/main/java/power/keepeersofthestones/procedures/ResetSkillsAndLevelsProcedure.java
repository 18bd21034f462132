/*
 * Sets an entity's power level back to 1 in its player-variables capability, then calls
 * syncPlayerVariables; null entities are ignored.
 */
package power.keepeersofthestones.procedures;

import net.minecraft.world.entity.Entity;

import power.keepeersofthestones.network.PowerModVariables;

public class ResetSkillsAndLevelsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Entities lacking this capability are left unchanged, because ifPresent skips the lambda.
		entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.power_level = 1;
			capability.syncPlayerVariables(entity);
		});
	}
}
