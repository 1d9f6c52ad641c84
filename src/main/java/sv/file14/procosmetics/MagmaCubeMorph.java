/*
 * A magma cube morph that sets the morph entity's slime size to 3 when the morph starts. Its
 * update and unmorph hooks are empty, and both animation flags are false. A listener passes
 * interact events to the parent's left-click sound helper with the magma cube sound.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Size-3 magma cube disguise that squelches on left-click.
 */
public class MagmaCubeMorph extends AbstractMorph {

	public MagmaCubeMorph(Core core, User user) {
		super(core, user, AbstractMorphType.MAGMA_CUBE);
	}

	@Override
	protected void onMorph() {
		morphEntity.setSlimeSize(3);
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

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		playSoundOnLeftClick(event, SoundEffects.MAGMA_CUBE_SOUND);
	}
}
