/*
 * Hooks into mod setup events for a dimension. On common setup it widens what two world carvers
 * may cut through, and on the client it registers sky and fog behaviour under the id
 * power:oblivion. Both changes are deferred with enqueueWork, so they run on the main thread after
 * the parallel setup phase and not alongside other mods.
 */
package power.keepeersofthestones.world.dimension;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber
public class OblivionDimension {

    /**
     * Subscribes on the mod event bus, where the setup events are posted. The outer class holds no
     * handlers of its own.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Fixers {
        @SubscribeEvent
        public static void registerFillerBlocks(FMLCommonSetupEvent event) {
            Set<Block> replaceableBlocks = new HashSet<>();
            replaceableBlocks.add(Blocks.f_50069_);
            replaceableBlocks.add(Blocks.f_50136_);
            replaceableBlocks.add(Blocks.f_50493_);
            replaceableBlocks.add(Blocks.f_50440_);

            // The carver sets are immutable, so each is rebuilt as the union of its current
            // contents and these four blocks. A block already present appears only once.
            event.enqueueWork(() -> {
                WorldCarver.f_64974_.f_64983_ = new ImmutableSet.Builder<Block>().addAll(WorldCarver.f_64974_.f_64983_).addAll(replaceableBlocks).build();
                WorldCarver.f_64976_.f_64983_ = new ImmutableSet.Builder<Block>().addAll(WorldCarver.f_64976_.f_64983_).addAll(replaceableBlocks).build();
            });
        }

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void registerDimensionSpecialEffects(FMLClientSetupEvent event) {
            DimensionSpecialEffects customEffect = new DimensionSpecialEffects(128F, true, DimensionSpecialEffects.SkyType.NORMAL, false, false) {
                @Override
                public Vec3 m_5927_(Vec3 color, float sunHeight) {
                    // Ignores the incoming color and sun height, so the color stays fixed at 0,
                    // 0.2, 0.2 at every time of day.
                    return new Vec3(0.00, 0.20, 0.20);
                }

                @Override
                public boolean m_5781_(int x, int z) {
                    // Returns true for every column, whatever its x and z.
                    return true;
                }
            };
            // Stored by id, so a dimension whose effects id is power:oblivion looks up this
            // object.
            event.enqueueWork(() -> DimensionSpecialEffects.f_108857_.put(new ResourceLocation("power:oblivion"), customEffect));
        }
    }
}
