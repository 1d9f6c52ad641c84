/*
 * Morphing, updating and unmorphing add nothing here, and the attack and item-hold animations are
 * off. Bukkit finds the handler through @EventHandler, so it fires only while this morph is
 * registered as a listener, and it sends each interact event to playSoundOnLeftClick with the
 * blaze sound.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Blaze disguise that breathes on left-click.
 */
public class BlazeMorph extends AbstractMorph {

	public BlazeMorph(Core core, User user) {
		super(core, user, AbstractMorphType.BLAZE);
	}

	@Override
	protected void onMorph() {}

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

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		playSoundOnLeftClick(event, SoundEffects.BLAZE_SOUND);
	}
}
