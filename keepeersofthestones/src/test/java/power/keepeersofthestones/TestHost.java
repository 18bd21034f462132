package power.keepeersofthestones;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

import power.keepeersofthestones.network.PowerModVariables;

/**
 * The stand-in host with the mod loaded once for every test, as Minecraft would load it.
 */
public final class TestHost {
	public static final MinecraftServer SERVER = start();

	private static MinecraftServer start() {
		try {
			ModLoader.load("power");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return new MinecraftServer();
	}

	public static PowerModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(PowerModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
