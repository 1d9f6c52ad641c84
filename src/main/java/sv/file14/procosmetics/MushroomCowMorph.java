/*
 * Mushroom cow morph with no per-tick behaviour and no attack or item-hold animations. Its only
 * active part is a click handler that plays a cow sound and sets a cooldown.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class MushroomCowMorph extends AbstractMorph {
	
	public MushroomCowMorph(Core core, User user) {
		super(core, user, AbstractMorphType.MUSHROOM_COW);
	}
	
	@Override
	protected void onMorph() {};
	@Override
	public void onUpdate() {};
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
		if (event.getPlayer() != player) {
			return;
		}
		
		// The ability check runs before the action check, so every click during the cooldown is
		// ignored. A left click on air and a left click on a block both trigger the sound.
		if (!canPerformAbility()) {
			return;
		}
		
		Action action = event.getAction();
		
		if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
			addCooldown(2);
			
			SoundEffects.MUSHROOM_COW_SOUND.play(player.getLocation(), 0.5F, 1.0F);
		}
	}

}
