package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

/**
 * Enderman disguise that makes its sound on left-click.
 */
public class EndermanMorph extends AbstractMorph {

	public EndermanMorph(Core core, User user) {
		super(core, user, AbstractMorphType.ENDERMAN);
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
		Action action = event.getAction();
		if (event.getPlayer() == player && canPerformAbility() && (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK)) {
			addCooldown(2);
			SoundEffects.ENDERMAN_SOUND.play(player.getLocation(), 0.8F, 1.0F);
		}
	}
}
