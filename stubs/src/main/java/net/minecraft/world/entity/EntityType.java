// Stand-in for Minecraft's EntityType: the vanilla entity types the mod's biome spawns.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
	public static final EntityType<Entity> f_20457_ = new EntityType<>();
	public static final EntityType<Entity> f_20557_ = new EntityType<>();
}
