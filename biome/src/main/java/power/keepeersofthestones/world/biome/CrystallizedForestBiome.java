/*
 * Defines and registers a crystal-themed forest biome. The constructor hooks a handler onto the
 * mod event bus. When the biome registry event fires, the handler builds the ambience, surface
 * builder, structures and vegetation features, stores the biome in the shared static field and
 * registers it once. The custom tree feature carries three nested decorators. The handler's first
 * use of each decorator class runs that class's static block, which registers its decorator type
 * with Forge, so those registrations happen while the biome is being built. The cocoa-style
 * decorator writes air next to low trunk positions instead of cocoa.
 */
package power.keepeersofthestones.world.biome;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.BaseTreeFeatureConfig;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.FeatureSpread;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.TwoLayerFeature;
import net.minecraft.world.gen.feature.structure.StructureFeatures;
import net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer;
import net.minecraft.world.gen.placement.AtSurfaceWithExtraConfig;
import net.minecraft.world.gen.placement.NoiseDependant;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;
import net.minecraft.world.gen.treedecorator.CocoaTreeDecorator;
import net.minecraft.world.gen.treedecorator.LeaveVineTreeDecorator;
import net.minecraft.world.gen.treedecorator.TreeDecoratorType;
import net.minecraft.world.gen.treedecorator.TrunkVineTreeDecorator;
import net.minecraft.world.gen.trunkplacer.StraightTrunkPlacer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import power.keepeersofthestones.PowerModElements;
import power.keepeersofthestones.block.CrystalBrownBlock;
import power.keepeersofthestones.block.CrystalGreenBlock;

@PowerModElements.ModElement.Tag
public class CrystallizedForestBiome extends PowerModElements.ModElement {
	/**
	 * Stays null until the first registry event builds the biome; the handler's null check relies
	 * on this to build and register only once.
	 */
	public static Biome biome;
	public CrystallizedForestBiome(PowerModElements instance) {
		super(instance, 855);
		// Registering here means the handler only sees registry events fired after this element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new BiomeRegisterHandler());
	}

	private static class BiomeRegisterHandler {
		@SubscribeEvent
		public void registerBiomes(RegistryEvent.Register<Biome> event) {
			// Without this guard a repeated Register<Biome> event would overwrite the static field
			// with a fresh biome and register the same name again.
			if (biome == null) {
				BiomeAmbience effects = (new BiomeAmbience.Builder()).func_235239_a_(12638463).func_235246_b_(-16737895)
						.func_235248_c_(-16737895).func_242539_d(7972607).func_242540_e(-16724839)
						.func_242541_f(-16724839).func_235238_a_();
				// The surface builder config takes three block states; the second and third are
				// the same block here.
				BiomeGenerationSettings.Builder biomeGenerationSettings = (new BiomeGenerationSettings.Builder()).func_242517_a(
						SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(Blocks.field_196658_i.func_176223_P(),
								Blocks.field_150346_d.func_176223_P(), Blocks.field_150346_d.func_176223_P())));
				biomeGenerationSettings.func_242516_a(StructureFeatures.field_244136_b);
				// Custom tree whose two block providers use the CrystalBrownBlock and
				// CrystalGreenBlock states, with all three custom decorators applied in list
				// order. The surface placement config asks for a count of 4 plus 1 extra with
				// chance 0.1.
				biomeGenerationSettings
						.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
								Feature.field_236291_c_.func_225566_b_(new BaseTreeFeatureConfig.Builder(
										new SimpleBlockStateProvider(CrystalBrownBlock.block.func_176223_P()),
										new SimpleBlockStateProvider(CrystalGreenBlock.block.func_176223_P()),
										new BlobFoliagePlacer(FeatureSpread.func_242252_a(2), FeatureSpread.func_242252_a(0), 3),
										new StraightTrunkPlacer(5, 2, 0), new TwoLayerFeature(1, 0, 1))
												.func_236703_a_(
														ImmutableList.of(CustomLeaveVineTreeDecorator.instance,
																CustomTrunkVineTreeDecorator.instance, new CustomCocoaTreeDecorator()))
												.func_225568_b_())
										.func_227228_a_(Features.Placements.field_244001_l)
										.func_227228_a_(Placement.field_242902_f.func_227446_a_(new AtSurfaceWithExtraConfig(4, 0.1F, 1))));
				// Noise-dependent count: where the noise value is below -0.8 the feature is placed
				// 5 times, otherwise 18 times.
				biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
						Feature.field_227248_z_.func_225566_b_(Features.Configs.field_243977_a)
								.func_227228_a_(Features.Placements.field_244002_m)
								.func_227228_a_(Placement.field_242900_d.func_227446_a_(new NoiseDependant(-0.8D, 5, 18))));
				biomeGenerationSettings
						.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
								(ConfiguredFeature<?, ?>) Feature.field_227247_y_.func_225566_b_(Features.Configs.field_243980_d)
										.func_227228_a_(Features.Placements.field_244000_k)
										.func_227228_a_(Features.Placements.field_244001_l).func_242731_b(3));
				// Two cluster features are built the same way and differ only in the block state
				// supplied, at 97 and 101.
				biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
						Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(
								new SimpleBlockStateProvider(Blocks.field_150338_P.func_176223_P()), SimpleBlockPlacer.field_236447_c_)
										.func_227315_a_(3).func_227317_b_().func_227322_d_()));
				biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
						Feature.field_227248_z_.func_225566_b_(new BlockClusterFeatureConfig.Builder(
								new SimpleBlockStateProvider(Blocks.field_150337_Q.func_176223_P()), SimpleBlockPlacer.field_236447_c_)
										.func_227315_a_(3).func_227317_b_().func_227322_d_()));
				// These default groups append their entries to the same builder, after every
				// feature added above.
				DefaultBiomeFeatures.func_243738_d(biomeGenerationSettings);
				DefaultBiomeFeatures.func_243750_j(biomeGenerationSettings);
				MobSpawnInfo.Builder mobSpawnInfo = (new MobSpawnInfo.Builder()).func_242571_a();
				// The category here is FOREST and rain is NONE; everything else matches the values
				// passed to the builder.
				biome = new Biome.Builder().func_205415_a(Biome.RainType.NONE).func_205419_a(Biome.Category.FOREST)
						.func_205421_a(0.0F).func_205420_b(0.0F).func_205414_c(1.5F).func_205417_d(0.0F).func_235097_a_(effects)
						.func_242458_a(mobSpawnInfo.func_242577_b()).func_242457_a(biomeGenerationSettings.func_242508_a()).func_242455_a();
				// The static field is already set before this call, so a later event sees a
				// non-null biome and skips the whole block.
				event.getRegistry().register(biome.setRegistryName("power:crystallized_forest"));
			}
		}
	}

	/**
	 * Nothing happens at common setup; all the work is done in the registry handler.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	/**
	 * Singleton decorator whose override places the block state of Blocks.field_150395_bd at each
	 * position the base class passes in, recording it in the given set.
	 */
	private static class CustomLeaveVineTreeDecorator extends LeaveVineTreeDecorator {
		public static final CustomLeaveVineTreeDecorator instance = new CustomLeaveVineTreeDecorator();
		/**
		 * Codec.unit always decodes to the shared instance, so the decorator stores no serialized
		 * fields.
		 */
		public static Codec<LeaveVineTreeDecorator> codec = Codec.unit(() -> instance);
		public static TreeDecoratorType<?> tdt;
		static {
			// Runs once, at class initialization. In this file that first happens when the biome
			// handler builds its decorator list.
			tdt = new TreeDecoratorType<>(codec);
			tdt.setRegistryName("crystallized_forest_lvtd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(tdt);
		}

		@Override
		protected TreeDecoratorType<?> func_230380_a_() {
			return tdt;
		}

		@Override
		protected void func_227424_a_(IWorldWriter world, BlockPos pos, BooleanProperty property, Set<BlockPos> trunkPositions, MutableBoundingBox box) {
			func_227423_a_(world, pos, Blocks.field_150395_bd.func_176223_P(), trunkPositions, box);
		}
	}

	/**
	 * Same pattern as the leaf variant, with its own registry name, writing the same block state.
	 */
	private static class CustomTrunkVineTreeDecorator extends TrunkVineTreeDecorator {
		public static final CustomTrunkVineTreeDecorator instance = new CustomTrunkVineTreeDecorator();
		public static Codec<CustomTrunkVineTreeDecorator> codec = Codec.unit(() -> instance);
		public static TreeDecoratorType<?> tdt;
		static {
			tdt = new TreeDecoratorType<>(codec);
			tdt.setRegistryName("crystallized_forest_tvtd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(tdt);
		}

		@Override
		protected TreeDecoratorType<?> func_230380_a_() {
			return tdt;
		}

		@Override
		protected void func_227424_a_(IWorldWriter world, BlockPos pos, BooleanProperty property, Set<BlockPos> trunkPositions, MutableBoundingBox box) {
			func_227423_a_(world, pos, Blocks.field_150395_bd.func_176223_P(), trunkPositions, box);
		}
	}

	/**
	 * The biome handler creates this with new rather than through instance; both share the one
	 * type registered statically.
	 */
	private static class CustomCocoaTreeDecorator extends CocoaTreeDecorator {
		public static final CustomCocoaTreeDecorator instance = new CustomCocoaTreeDecorator();
		public static Codec<CustomCocoaTreeDecorator> codec = Codec.unit(() -> instance);
		public static TreeDecoratorType<?> tdt;
		static {
			tdt = new TreeDecoratorType<>(codec);
			tdt.setRegistryName("crystallized_forest_ctd");
			ForgeRegistries.TREE_DECORATOR_TYPES.register(tdt);
		}

		public CustomCocoaTreeDecorator() {
			// The 0.2 given to the base class is the same chance the override below hard-codes.
			super(0.2f);
		}

		@Override
		protected TreeDecoratorType<?> func_230380_a_() {
			return tdt;
		}

		// Places air instead of cocoa beside the lowest trunk blocks
		@Override
		public void func_225576_a_(ISeedReader world, Random random, List<BlockPos> trunkPositions, List<BlockPos> leafPositions, Set<BlockPos> changedPositions, MutableBoundingBox box) {
			// Proceeds only when the roll is below 0.2, so roughly one tree in five is changed; a
			// roll of 0.2 or more leaves the tree untouched.
			if (!(random.nextFloat() >= 0.2f)) {
				// The reference is the func_177956_o value of the first trunk position; with an
				// empty list, get(0) throws.
				int i = trunkPositions.get(0).func_177956_o();
				// Keeps positions at most 2 above the reference. For example, with the first at
				// 64, the filter passes 64, 65 and 66 but not 67.
				trunkPositions.stream().filter(pos -> pos.func_177956_o() - i <= 2).forEach(pos -> {
					for (Direction direction : Direction.Plane.HORIZONTAL) {
						// Each of the four horizontal sides gets its own independent roll, with
						// chance 0.25.
						if (random.nextFloat() <= 0.25f) {
							Direction direction1 = direction.func_176734_d();
							// The target is offset only on x and z by the opposite side's step, so
							// it stays at the trunk block's height.
							BlockPos blockpos = pos.func_177982_a(direction1.func_82601_c(), 0, direction1.func_82599_e());
							// Writes only where Feature.func_236297_b_ accepts the target, and
							// adds the change to changedPositions.
							if (Feature.func_236297_b_(world, blockpos)) {
								BlockState blockState = Blocks.field_150350_a.func_176223_P();
								func_227423_a_(world, blockpos, blockState, changedPositions, box);
							}
						}
					}
				});
			}
		}
	}

}
