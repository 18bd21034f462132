// Stand-in for Minecraft's LevelAccessor: the level type the procedures take.
package net.minecraft.world.level;

public interface LevelAccessor {
}
