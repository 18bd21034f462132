// Stand-in for Minecraft's server: at start it loads the registered biomes through BiomeLoadingEvent; it holds the levels, joins players and ticks.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	/**
	 * The biomes as loaded, with what BiomeLoadingEvent's listeners added.
	 */
	public final Map<ResourceLocation, Biome> biomes = new LinkedHashMap<>();

	public MinecraftServer() {
		for (ResourceLocation id : ForgeRegistries.BIOMES.getKeys()) {
			Biome biome = ForgeRegistries.BIOMES.getValue(id);
			BiomeLoadingEvent event = new BiomeLoadingEvent(id, new BiomeGenerationSettingsBuilder(biome.m_47536_()));
			MinecraftForge.EVENT_BUS.post(event);
			biomes.put(id, new Biome.BiomeBuilder().m_47597_(biome.m_47530_()).m_47595_(biome.m_47567_()).m_47609_(biome.m_47554_()).m_47611_(biome.m_47548_()).m_47603_(biome.m_47557_())
					.m_47605_(biome.m_47518_()).m_47601_(event.getGeneration().m_47831_()).m_47592_());
		}
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.computeIfAbsent(dimension, ServerLevel::new);
	}

	/**
	 * Joins a player to a level; the stand-in host's one client then holds that player's client copy.
	 */
	public ServerPlayer joinPlayer(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel(level.m_46472_()));
		return player;
	}

	public void m_5705_(BooleanSupplier hasTimeLeft) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
