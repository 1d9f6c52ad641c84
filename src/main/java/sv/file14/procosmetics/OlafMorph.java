/*
 * Olaf morph whose ability throws a single snowball on a left click in the air. The snowball field
 * tracks the one projectile in flight. The click handler sets it, and it is cleared when the
 * snowball damages a player, when it hits anything, or when the morph ends, which also removes the
 * entity.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class OlafMorph extends AbstractMorph {
	
	private Snowball snowball;
	
	public OlafMorph(Core core, User user) {
		super(core, user, AbstractMorphType.OLAF);
	}
	
	@Override
	protected void onMorph() {
		
	}
	
	@Override
	public void onUpdate() {
		
	}
	
	@Override
	protected void onUnmorph() {
		if (snowball != null) {
			snowball.remove();
			snowball = null;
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
		
		// A new throw waits until the previous snowball has been cleared. Left clicks on blocks
		// never throw.
		if (event.getAction() == Action.LEFT_CLICK_AIR && snowball == null && canPerformAbility()) {
			snowball = player.launchProjectile(Snowball.class);
			addCooldown(3);
			
			SoundEffects.SNOWBALL_THROW_SOUND.play(player.getLocation(), 1.0F, 1.0F);
		}
		
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			if (event.getDamager() == snowball) {
				Player victim = (Player) event.getEntity();
				Location location = snowball.getLocation();
				
				RandomUtil.knockback(victim, location, 0.8, 0.6);
				
				Particles.displayBlockBreak(location, new ItemStack(Material.SNOW_BLOCK));
				
				// Cancelling drops the normal snowball damage. A hit therefore only knocks the
				// victim back from the snowball's position and shows snow-block break particles.
				event.setCancelled(true);
				
				snowball = null;
			}
		}
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		if (event.getEntity() == snowball) {
			snowball = null;
		}
	}

}
