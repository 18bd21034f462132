/*
 * Applies the wild tornado battery. The entity's stack from m_21205_ must be WILD_TORNADO_BATTERY,
 * and its player variables must not be active. It then sets the battery flag and syncs it, adds
 * TORNADO_MASTER and WILD_CALL, and queues a one-item reduction of the used stack through
 * PowerMod.
 */
package power.keepeersofthestones.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import power.keepeersofthestones.PowerMod;
import power.keepeersofthestones.init.PowerModItems;
import power.keepeersofthestones.init.PowerModMobEffects;
import power.keepeersofthestones.network.PowerModVariables;

public class WildTornadoBatteryUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity is tested through ItemStack.f_41583_, so it matches
		// only if that stack's item equals the battery.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == PowerModItems.WILD_TORNADO_BATTERY.get()) {
			// If the entity has no capability, active is read from a freshly built
			// PlayerVariables. The ifPresent write below then does nothing, but the effects are
			// still added.
			if (!entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PowerModVariables.PlayerVariables()).active) {
				entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.battery = true;
					capability.syncPlayerVariables(entity);
				});
				// The level's m_5776_ must be false for either effect to be added. Both effects
				// last 6000 ticks (300 seconds) at amplifier 0, with ambient and visible flags
				// off.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.TORNADO_MASTER.get(), 6000, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.WILD_CALL.get(), 6000, 0, false, false));
				// The stack reduction goes through queueServerWork with the value 2, so it runs in
				// queued work rather than in this call.
				PowerMod.queueServerWork(2, () -> itemstack.m_41774_(1));
			}
		}
	}
}
