/*
 * Runs when an entity uses the wild time battery. If the stack from m_21205_ holds the
 * WILD_TIME_BATTERY item and the entity's player variables are not active, it does three things.
 * It sets the battery flag and syncs the variables. It adds the TIME_MASTER_EFFECT and WILD_CALL
 * effects. It queues a call that takes one from the used stack.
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

public class WildTimeBatteryUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity is checked against ItemStack.f_41583_ instead, so it passes only if
		// that stack's item is the battery.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == PowerModItems.WILD_TIME_BATTERY.get()) {
			// When the capability is absent, active comes from a new PlayerVariables, so the
			// result then depends on that class's default value.
			if (!entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PowerModVariables.PlayerVariables()).active) {
				entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.battery = true;
					capability.syncPlayerVariables(entity);
				});
				// Each effect is added only where m_5776_ is false. It runs for 6000 ticks, which
				// is 300 seconds at 20 ticks per second, at amplifier 0, with ambient and visible
				// both false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.TIME_MASTER_EFFECT.get(), 6000, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.WILD_CALL.get(), 6000, 0, false, false));
				// m_41774_(1) on the passed stack runs through PowerMod.queueServerWork with a
				// value of 2, not during this call.
				PowerMod.queueServerWork(2, () -> itemstack.m_41774_(1));
			}
		}
	}
}
