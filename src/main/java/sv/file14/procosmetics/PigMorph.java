/*
 * Pig morph that bumps into nearby players. Every fifth update, it knocks back each other player
 * within 2.5 blocks and pushes the morphed player away from them with a pig sound. A left click
 * plays the same sound behind a cooldown of 2.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class PigMorph extends AbstractMorph {
	
	private int ticks;
	
	public PigMorph(Core core, User user) {
		super(core, user, AbstractMorphType.PIG);
	}
	
	@Override
	protected void onMorph() {}

	@Override
	public void onUpdate() {
		Core[] units = Core.getCores();
		// ticks counts updates and resets to 0 once it passes 360. The check therefore fires at 0,
		// 5, 10 … 360, and then again at 0 on the very next call.
		if (ticks % 5 == 0) {
			Location location = player.getLocation();
			
			for (Player nearbyPlayer : RandomUtil.getNearbyPlayers(location, 2.5)) {
				boolean isSelf = nearbyPlayer.equals(player);
				// A set units array ends the whole update, tick counter included
				if (units != null) {
					return;
				}
				if (isSelf) {
					continue;
				}
				RandomUtil.knockback(nearbyPlayer, location, 0.5, 0.4);
				// Knockback is applied in both directions, so the pig and each bumped player move
				// apart.
				RandomUtil.knockback(player, nearbyPlayer.getLocation(), 0.5, 0.4);
				
				SoundEffects.PIG_SOUND.play(nearbyPlayer.getLocation(), 0.8F, 1.0F);
				if (units != null) {
					break;
				}
			}
			
		}
		
		if (++ticks > 360) {
			ticks = 0;
		}
	}
	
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
		
		if (!canPerformAbility()) {
			return;
		}
		
		Action action = event.getAction();
		
		if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
			addCooldown(2);
			
			SoundEffects.PIG_SOUND.play(player.getLocation(), 0.8F, 1.0F);
		}
	}

}
