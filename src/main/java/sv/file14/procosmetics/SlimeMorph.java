/*
 * Slime morph with two abilities. Sneaking on the ground launches the player forward and up on
 * each update, and a left click in the air throws a slime falling block. The slimeBlock field
 * holds the one thrown block, and each update checks it for a nearby player to hit.
 * removeSlimeBlock clears it on a hit, on landing, after 75 ticks, or when the morph ends.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SlimeMorph extends AbstractMorph {
	
	private FallingBlock slimeBlock;
	
	public SlimeMorph(Core core, User user) {
		super(core, user, AbstractMorphType.SLIME);
	}
	
	@Override
	protected void onMorph() {
		morphEntity.setSlimeSize(3);
	}
	
	@Override
	public void onUpdate() {
		Location location = player.getLocation();
		
		if (player.isSneaking() && player.isOnGround()) {
			// Zeroing the pitch makes the launch direction horizontal, so each jump is 0.8 forward
			// plus 0.6 up.
			location.setPitch(0);
			player.setVelocity(location.getDirection().multiply(0.8).add(new Vector(0, 0.6, 0)));
			
			SoundEffects.SLIME_JUMP_SOUND.play(location, 0.8F, 1.0F);
			Particles.display(ParticleType.SLIME, location, 1.5, 0.5, 1.5, 0.0, 30);
		}
		
		if (slimeBlock == null || !slimeBlock.isValid()) {
			return;
		}
		
		Location blockLocation = slimeBlock.getLocation();
		
		// The closest player within 1.5 blocks may be the thrower. In that case nothing happens
		// and the block keeps flying.
		Player victim = RandomUtil.getClosestPlayer(blockLocation, 1.5);
		
		if (victim != null && victim != player) {
			// The victim is pushed away from the thrower's position, not the block's, and also
			// gets fall damage protection of 3.
			RandomUtil.knockback(victim, location, 0.4, 0.3);
			
			User victimUser = core.getUserManager().getUser(victim);
			
			if (victimUser != null) {
				victimUser.setFallDamageProtection(3);
			}
			
			SoundEffects.SLIME_HIT_SOUND.play(blockLocation, 1.0F, 1.0F);
			
			removeSlimeBlock();
		}
	}
	
	@Override
	protected void onUnmorph() {
		if (slimeBlock != null) {
			removeSlimeBlock();
		}
	}
	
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
		
		if (event.getAction() == Action.LEFT_CLICK_AIR && slimeBlock == null && canPerformAbility()) {
			addCooldown(6);
			
			slimeBlock = player.getWorld().spawnFallingBlock(player.getLocation(), Material.SLIME_BLOCK, (byte) 0);
			slimeBlock.setDropItem(false);
			slimeBlock.setHurtEntities(false);
			
			// Alter FallingBlock start velocity so it goes in the direction the player is looking
			Vector playerDirection = player.getLocation().add(0, 0.3, 0).getDirection().multiply(1.3);
			slimeBlock.setVelocity(playerDirection.add(new Vector(0, 0.5, 0)));
			
			// The timeout rechecks the field because the block may already be gone.
			// removeSlimeBlock would fail on null.
			core.getServer().getScheduler().runTaskLater(core, () -> {
				if (slimeBlock != null)	{
					removeSlimeBlock();
				}
			}, 75);
		}
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent event) {
		if (event.getEntity() == slimeBlock) {
			removeSlimeBlock();
			// Cancelling stops the falling block from turning into a placed slime block when it
			// lands.
			event.setCancelled(true);
		}
	}
	
	private void removeSlimeBlock() {
		Particles.displayBlockBreak(slimeBlock.getLocation(), slimeBlock);
		
		slimeBlock.remove();
		slimeBlock = null;
	}

}
