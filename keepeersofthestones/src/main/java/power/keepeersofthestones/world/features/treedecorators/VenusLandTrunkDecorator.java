/*
 * Runs over each position in the context's m_226068_ collection, trying the neighbours west, east,
 * north and south in that order and writing the default state of Blocks.f_50016_ wherever a draw
 * with bound 3 is nonzero and m_226059_ holds. INSTANCE, a unit codec returning it, and a
 * TreeDecoratorType from that codec are initialised top to bottom, after which the static block
 * registers the type with Forge.
 */
package power.keepeersofthestones.world.features.treedecorators;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.feature.treedecorators.TrunkVineDecorator;
import net.minecraftforge.registries.ForgeRegistries;

public class VenusLandTrunkDecorator extends TrunkVineDecorator {
    public static final VenusLandTrunkDecorator INSTANCE = new VenusLandTrunkDecorator();
    public static Codec<VenusLandTrunkDecorator> codec = Codec.unit(() -> INSTANCE);
    public static TreeDecoratorType<?> tdt = new TreeDecoratorType<>(codec);

    static {
        ForgeRegistries.TREE_DECORATOR_TYPES.register("venus_land_tree_trunk_decorator", tdt);
    }

    /**
     * Returns the same tdt registered in the static block, tying this decorator to the Forge entry
     * named venus_land_tree_trunk_decorator.
     */
    protected TreeDecoratorType<?> m_6663_() {
        return tdt;
    }

    public void m_214187_(TreeDecorator.Context pContext) {
        // An empty m_226068_ collection means no draws and no writes; otherwise every position
        // consumes exactly four draws, whatever the checks decide.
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
