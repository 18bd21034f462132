/*
 * Uses the wild water battery. If m_21205_ returns WILD_WATER_BATTERY and the player variables are
 * not active, it marks battery true and syncs it. It adds WATER_MASTER and WILD_CALL, then queues
 * m_41774_(1) on the used stack. The two effect blocks repeat the same LivingEntity and m_5776_
 * test.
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

public class WildWaterBatteryUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities fall back to ItemStack.f_41583_, which passes only if its item is
		// the battery.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == PowerModItems.WILD_WATER_BATTERY.get()) {
			// If the capability is missing, a new PlayerVariables supplies active. The ifPresent
			// call below then sets nothing, yet the effects are still applied.
			if (!entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PowerModVariables.PlayerVariables()).active) {
				entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.battery = true;
					capability.syncPlayerVariables(entity);
				});
				// Effects are added only where m_5776_ is false. Each lasts 6000 ticks (300
				// seconds) at amplifier 0, with ambient and visible false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.WATER_MASTER.get(), 6000, 0, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(PowerModMobEffects.WILD_CALL.get(), 6000, 0, false, false));
				// The item reduction is queued through PowerMod with value 2 instead of being done
				// here.
				PowerMod.queueServerWork(2, () -> itemstack.m_41774_(1));
			}
		}
	}
}
