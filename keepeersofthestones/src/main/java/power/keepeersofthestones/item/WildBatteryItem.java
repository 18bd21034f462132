/*
 * Item whose m_7203_ keeps the parent's result and also passes the world, the player and the
 * resulting stack to a use procedure fixed at construction; PowerModItems builds one of these for
 * each battery.
 */
package power.keepeersofthestones.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * A wild battery: its use runs the battery's own use procedure with the stack the use hands back.
 */
public class WildBatteryItem extends Item {
	/**
	 * The procedure receives the stack taken from the parent's result rather than reading the hand
	 * itself.
	 */
	public interface UseProcedure {
		void execute(LevelAccessor world, Entity entity, ItemStack itemstack);
	}

	private final UseProcedure procedure;

	public WildBatteryItem(UseProcedure procedure) {
		super(new Item.Properties());
		this.procedure = procedure;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent runs first and its result is returned unchanged, so the procedure acts after
		// the parent but cannot alter the interaction result.
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		ItemStack itemstack = result.m_19095_();
		procedure.execute(world, entity, itemstack);
		return result;
	}
}
