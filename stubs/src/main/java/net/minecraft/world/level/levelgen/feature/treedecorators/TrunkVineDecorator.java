// Stand-in for Minecraft's TrunkVineDecorator: only the base that the trunk decorators extend and override whole.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public abstract class TrunkVineDecorator extends TreeDecorator {
}
