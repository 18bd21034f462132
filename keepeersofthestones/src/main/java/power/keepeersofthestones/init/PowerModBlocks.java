/*
 * Registers eleven crystal blocks, each a plain Block with identical properties, so they differ
 * only in registry name; these names match the crystal feature names in PowerModFeatures.
 */
package power.keepeersofthestones.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import power.keepeersofthestones.PowerMod;

public class PowerModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, PowerMod.MODID);
	/**
	 * Each RegistryObject yields its block through get() only after block registration has run, so
	 * reading these during class loading would fail.
	 */
	public static final RegistryObject<Block> CRYSTAL_RED = register("crystal_red");
	public static final RegistryObject<Block> CRYSTAL_PINK = register("crystal_pink");
	public static final RegistryObject<Block> CRYSTAL_PURPLE = register("crystal_purple");
	public static final RegistryObject<Block> CRYSTAL_VIOLET = register("crystal_violet");
	public static final RegistryObject<Block> CRYSTAL_GRAY = register("crystal_gray");
	public static final RegistryObject<Block> CRYSTAL_BROWN = register("crystal_brown");
	public static final RegistryObject<Block> CRYSTAL_LIME = register("crystal_lime");
	public static final RegistryObject<Block> CRYSTAL_BLUE = register("crystal_blue");
	public static final RegistryObject<Block> CRYSTAL_GREEN = register("crystal_green");
	public static final RegistryObject<Block> CRYSTAL_ORANGE = register("crystal_orange");
	public static final RegistryObject<Block> CRYSTAL_LIGHT_BLUE = register("crystal_light_blue");

	/**
	 * The supplier builds a new Block when Forge asks for it, so construction waits for the block
	 * registry event rather than class loading; the properties come from Material.f_76278_ alone.
	 */
	private static RegistryObject<Block> register(String registryname) {
		return REGISTRY.register(registryname, () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	}
}
