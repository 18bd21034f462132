// Stand-in for Forge's ForgeRegistry: a registry whose bare names take the active mod's namespace.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public class ForgeRegistry<V> extends Registry<V> {
	public void register(String name, V value) {
		register(new ResourceLocation(name.contains(":") ? name : ModLoader.activeNamespace + ":" + name), value);
	}

	public void register(ResourceLocation id, V value) {
		Registry.m_122965_(this, id, value);
	}

	public V getValue(ResourceLocation id) {
		return m_7745_(id);
	}

	public Set<ResourceLocation> getKeys() {
		return entries.keySet();
	}
}
