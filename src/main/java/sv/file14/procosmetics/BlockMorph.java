package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * An invisible armor stand that wears the block of the morph's menu item on its head.
 */
public class BlockMorph extends AbstractMorph {

	public BlockMorph(Core core, User user) {
		super(core, user, AbstractMorphType.BLOCK);
	}

	@Override
	protected void onMorph() {
		morphEntity.setInvisible();
		morphEntity.setHelmet(new ItemStack(cosmeticType.getItemBuilder().toItemStack().getType()));
	}

	@Override
	public void onUpdate() {}

	@Override
	protected void onUnmorph() {}

	@Override
	protected boolean hasAttackAnimation() {
		return false;
	}

	@Override
	protected boolean hasItemHoldAnimation() {
		return false;
	}
}
