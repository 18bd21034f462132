/*
 * Decorates trees by walking each position the context's m_226068_ supplies and, for its four
 * neighbours in west, east, north, south order, making a random draw and then a m_226059_ check
 * before writing the default state of Blocks.f_50016_. The single INSTANCE, its unit codec and the
 * TreeDecoratorType built from that codec are created in that order, then the type is registered
 * with Forge.
 */
package power.keepeersofthestones.world.features.treedecorators;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.treedecorators.TrunkVineDecorator;
import net.minecraftforge.registries.ForgeRegistries;

public class MoonLandTrunkDecorator extends TrunkVineDecorator {
    public static final MoonLandTrunkDecorator INSTANCE = new MoonLandTrunkDecorator();
    /**
     * Codec.unit holds no fields: encoding writes nothing and decoding always returns INSTANCE,
     * which is already built because it is declared first.
     */
    public static Codec<MoonLandTrunkDecorator> codec = Codec.unit(() -> INSTANCE);
    public static TreeDecoratorType<?> tdt = new TreeDecoratorType<>(codec);

    static {
        ForgeRegistries.TREE_DECORATOR_TYPES.register("moon_land_tree_trunk_decorator", tdt);
    }

    protected TreeDecoratorType<?> m_6663_() {
        return tdt;
    }

    public void m_214187_(TreeDecorator.Context pContext) {
        // Four draws are made per position before any m_226059_ check, so world contents never
        // change how many draws a position consumes; reordering the blocks changes which sides a
        // given random sequence selects.
        pContext.m_226068_().forEach((trunkPos) -> {
            if (pContext.m_226067_().m_188503_(3) > 0) {
                BlockPos west = trunkPos.m_122024_();
                if (pContext.m_226059_(west)) {
                    pContext.m_226061_(west, Blocks.f_50016_.m_49966_());
                }
            }

            if (pContext.m_226067_().m_188503_(3) > 0) {
                BlockPos east = trunkPos.m_122029_();
                if (pContext.m_226059_(east)) {
                    pContext.m_226061_(east, Blocks.f_50016_.m_49966_());
                }
            }

            if (pContext.m_226067_().m_188503_(3) > 0) {
                BlockPos north = trunkPos.m_122012_();
                if (pContext.m_226059_(north)) {
                    pContext.m_226061_(north, Blocks.f_50016_.m_49966_());
                }
            }

            if (pContext.m_226067_().m_188503_(3) > 0) {
                BlockPos south = trunkPos.m_122019_();
                if (pContext.m_226059_(south)) {
                    pContext.m_226061_(south, Blocks.f_50016_.m_49966_());
                }
            }

        });
    }
}
