/*
 * Squid morph built with AbstractMorphType.SQUID. Its three lifecycle hooks are empty and both
 * animation flags are false. Each interact event it receives goes to playSoundOnLeftClick with
 * SQUID_SOUND.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Squid disguise that makes its sound on left-click.
 */
public class SquidMorph extends AbstractMorph {

	public SquidMorph(Core core, User user) {
		super(core, user, AbstractMorphType.SQUID);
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
		// Fires only while this object is registered as a listener.
		playSoundOnLeftClick(event, SoundEffects.SQUID_SOUND);
	}
}
