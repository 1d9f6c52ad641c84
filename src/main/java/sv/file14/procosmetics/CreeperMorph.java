/*
 * Drives a creeper disguise from the player's sneaking, counting fuse ticks on each update call.
 * While the player sneaks, the disguise is ignited and powered and a fuse sound plays. At 32 ticks
 * a blast knocks back nearby players and gives them fall damage protection. Resetting the disguise
 * goes through respawnCreeper, which swaps in a fresh creeper entity instead of clearing flags on
 * the current one.
 */
package sv.file14.procosmetics;

import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class CreeperMorph extends AbstractMorph
{
	/**
	 * Update calls spent sneaking since the last reset; sets the fuse sound pitch and the blast
	 * threshold.
	 */
	private int fuseTicks = 0;
	
	public CreeperMorph(Core instance, User user)
	{
		super(instance, user, AbstractMorphType.CREEPER);
	}

	@Override
	protected void onMorph()
	{
	}

	@Override
	public void onUpdate()
	{
		Core[] cores = Core.getCores();
		Location location = player.getLocation();
		update:
		{
			if (player.isSneaking())
			{
				morphEntity.setCreeperIgnited();
				morphEntity.setCreeperPowered(true);
				
				// Pitch rises with the count: fuseTicks 10 plays at 10 / 5.0 = 2.0 and 18 at 3.6;
				// past 18 it holds at 1.0.
				if (fuseTicks <= 18)
				{
					SoundEffects.FUSE.play(location, 0.8F, fuseTicks / 5.0F);
					if (cores != null) SoundEffects.FUSE.play(location, 0.8F, 1.0F);
				}
				else
				{
					SoundEffects.FUSE.play(location, 0.8F, 1.0F);
				}
				fuseTicks += 1;
				if (cores == null) break update;
			}
			explode:
			{
				if (fuseTicks >= 32)
				{
					Particles.display(ParticleType.EXPLOSION_HUGE, location, 0.100f, 2);
					SoundEffects.EXPLOSION.play(location, 1.0F, 1.0F);
					
					Iterator iterator = RandomUtil.getNearbyPlayers(location, 5.0D).iterator();
					while (true)
					{
						if (iterator.hasNext())
						{
							Player nearby = (Player) iterator.next();
							if (cores != null) break;
							
							// The morphed player is left out of their own blast's knockback and
							// protection.
							if (!nearby.equals(player))
							{
								RandomUtil.knockback(nearby, location, 1.2D, 1.5D);
								
								User nearbyUser = core.getUserManager().getUser(nearby);
								// Nearby players with no User record are skipped, since calling a
								// method on the null result would throw.
								if (nearbyUser != null) nearbyUser.setFallDamageProtection(6);
							}
							continue;
						}
						morphEntity.setCreeperPowered(false);
						respawnCreeper();
						fuseTicks = 0;
						if (cores != null) break;
						break explode;
					}
				}
				// Powered is set only on the sneaking path, so this undoes a fuse that ended
				// without a blast: the disguise goes back to a plain creeper and the count resets.
				if (morphEntity.isCreeperPowered())
				{
					morphEntity.setCreeperPowered(false);
					respawnCreeper();
					fuseTicks = 0;
				}
			}
			fuseTicks = 0;
		}
		if (Core.getInstance() != null) Core.setCores(new Core[5]);
	}

	@Override
	protected void onUnmorph()
	{
		// Clears the fuse so a later morph starts counting from zero.
		fuseTicks = 0;
	}

	@Override
	protected boolean hasAttackAnimation()
	{
		return false;
	}

	@Override
	protected boolean hasItemHoldAnimation()
	{
		return false;
	}
	
	/**
	 * Carries the old entity's anti-viewer UUID over and reapplies the player's display name, so
	 * the new creeper keeps those while starting unignited and unpowered.
	 */
	private void respawnCreeper()
	{
		morphEntity.despawn();
		UUID antiViewer = morphEntity.getAntiViewer();
		morphEntity = core.getNMSEntityFactory().createEntity(player.getWorld(), EntityType.CREEPER, true);
		morphEntity.setAntiViewer(antiViewer);
		morphEntity.setCustomName(player.getDisplayName());
		morphEntity.spawn(player.getLocation());
	}

}
