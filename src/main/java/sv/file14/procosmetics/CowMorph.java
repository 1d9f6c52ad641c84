/*
 * A cow disguise. Its morph, update and unmorph hooks are empty and both animations are off. Its
 * only behaviour is the interact handler, which passes every interact event to
 * playSoundOnLeftClick with the mooshroom sound constant.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Cow disguise that moos on left-click.
 */
public class CowMorph extends AbstractMorph {

	public CowMorph(Core core, User user) {
		super(core, user, AbstractMorphType.COW);
	}

	@Override
	protected void onMorph() {}

	@Override
	public void onUpdate() {}

	@Override
	protected void onUnmorph() {}

	/**
	 * Returning false here and below turns off the attack and item-hold animations.
	 */
	@Override
	protected boolean hasAttackAnimation() {
		return false;
	}

	@Override
	protected boolean hasItemHoldAnimation() {
		return false;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		playSoundOnLeftClick(event, SoundEffects.MUSHROOM_COW_SOUND);
	}
}
