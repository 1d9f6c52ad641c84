/*
 * Pigman morph that keeps its attack and item-hold animations and has no morph-start or per-tick
 * behaviour. When the ability is available, a left click on air or on a block sets a cooldown of 2
 * and plays the pigman sound at the player.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class PigmanMorph extends AbstractMorph {
	
	public PigmanMorph(Core core, User user) {
		super(core, user, AbstractMorphType.PIGMAN);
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
		if (event.getPlayer() != player) {
			return;
		}
		
		// Clicks during the cooldown are ignored before the action is even checked.
		if (!canPerformAbility()) {
			return;
		}
		
		Action action = event.getAction();
		
		if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
			addCooldown(2);
			
			SoundEffects.PIGMAN_SOUND.play(player.getLocation(), 0.5F, 1.0F);
		}
	}

}
