/*
 * A skeleton morph with empty morph, update and unmorph hooks that reports true for both the
 * attack and item-hold animations, unlike the golem and magma cube morphs. A listener hands
 * interact events to the parent's left-click sound helper with the skeleton sound.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Skeleton disguise that rattles on left-click, with attack and item-hold animations.
 */
public class SkeletonMorph extends AbstractMorph {

	public SkeletonMorph(Core core, User user) {
		super(core, user, AbstractMorphType.SKELETON);
	}

	@Override
	protected void onMorph() {}

	@Override
	public void onUpdate() {}

	@Override
	protected void onUnmorph() {}

	@Override
	protected boolean hasAttackAnimation() {
		return true;
	}

	@Override
	protected boolean hasItemHoldAnimation() {
		return true;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		playSoundOnLeftClick(event, SoundEffects.SKELETON_SOUND);
	}
}
