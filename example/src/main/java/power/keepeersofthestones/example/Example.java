/*
 * Loads the mod through ModLoader, builds a MinecraftServer and plays two short scenes, printing
 * what happens in each. In the first, a player joins the level from Level.f_46428_ with two wild
 * time batteries in the main hand and calls the battery's m_7203_. It then prints the two mob
 * effects gained, the battery flag on the server player and on the client player, and the stack
 * count after each of two server ticks. In the second, a 5×5×5 cube around (0,64,0) in two levels
 * is filled with a checkerboard, the red crystal configured feature is run there, and the red
 * crystal blocks left in the cube are counted.
 */
package power.keepeersofthestones.example;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

import power.keepeersofthestones.init.PowerModBlocks;
import power.keepeersofthestones.init.PowerModItems;
import power.keepeersofthestones.init.PowerModMobEffects;
import power.keepeersofthestones.network.PowerModVariables;
import power.keepeersofthestones.world.features.ores.CrystalRedFeature;

/**
 * Plays the host's part: starts the stand-in host with the mod and plays one short scene.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Loading comes first because every RegistryObject and the capability read below only
		// resolve after the mod's registries have been filled.
		ModLoader.load("power");
		MinecraftServer server = new MinecraftServer();
		System.out.println("Loaded mod power; biomes: " + server.biomes.keySet());

		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		ServerPlayer player = server.joinPlayer(overworld);
		ItemStack batteries = new ItemStack(PowerModItems.WILD_TIME_BATTERY.get(), 2);
		player.m_21008_(InteractionHand.MAIN_HAND, batteries);
		PowerModItems.WILD_TIME_BATTERY.get().m_7203_(overworld, player, InteractionHand.MAIN_HAND);
		// Both lookups assume the battery applied its effects; if m_21124_ returned null here, the
		// print below would throw.
		MobEffectInstance timeMaster = player.m_21124_(PowerModMobEffects.TIME_MASTER_EFFECT.get());
		MobEffectInstance wildCall = player.m_21124_(PowerModMobEffects.WILD_CALL.get());
		System.out.println("Right-clicked a wild time battery: Time Master " + timeMaster.m_19557_() + " ticks at amplifier " + timeMaster.m_19564_() + ", Wild Call " + wildCall.m_19557_() + " ticks");
		// The server value comes from the player itself, the client value from
		// Minecraft.m_91087_().f_91074_, which is the player the sync message handler writes to.
		System.out.println("  battery flag on the server: " + variables(player).battery + ", on the client: " + variables(Minecraft.m_91087_().f_91074_).battery);
		// The count is printed after each tick; the battery tests expect 2 after the first tick
		// and 1 only after the second.
		for (int tick = 1; tick <= 2; tick++) {
			server.m_5705_(() -> true);
			System.out.println("  after server tick " + tick + " the hand holds " + batteries.m_41613_() + " batteries");
		}

		ResourceKey<Level> crystallized = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("power:crystallized"));
		for (ServerLevel level : new ServerLevel[]{server.m_129880_(crystallized), overworld}) {
			BlockPos origin = new BlockPos(0, 64, 0);
			for (int x = -2; x <= 2; x++)
				for (int y = -2; y <= 2; y++)
					for (int z = -2; z <= 2; z++)
						level.m_7731_(origin.m_7918_(x, y, z), ((x + y + z) % 2 == 0 ? Blocks.f_50069_ : Blocks.f_50440_).m_49966_(), 2);
			// A fixed seed of 42 makes the placement repeat from run to run, so the two levels are
			// tried under the same random sequence.
			boolean placed = CrystalRedFeature.CONFIGURED_FEATURE.m_203334_().m_65385_(level, new Random(42), origin);
			int crystals = 0;
			for (int x = -2; x <= 2; x++)
				for (int y = -2; y <= 2; y++)
					for (int z = -2; z <= 2; z++)
						if (level.m_8055_(origin.m_7918_(x, y, z)).m_60734_() == PowerModBlocks.CRYSTAL_RED.get())
							crystals++;
			System.out.println("Red crystal vein in " + level.m_46472_() + ": placed " + placed + ", " + crystals + " red crystal blocks");
		}
	}

	private static PowerModVariables.PlayerVariables variables(net.minecraft.world.entity.Entity entity) {
		return entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
