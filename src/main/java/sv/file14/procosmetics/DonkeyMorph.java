/*
 * Disguises the player as a chested donkey that walks at 0.4, twice Bukkit's default walk speed,
 * and rears while airborne. onMorph sets the look and the speed. onUpdate switches the rearing
 * pose when the player leaves or returns to the ground. onUnmorph puts the walk speed back to 0.2,
 * and a left-click plays a neigh under a cooldown.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Donkey;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class DonkeyMorph extends AbstractMorph
{
	/**
	 * Last rearing pose sent to viewers, so a metadata packet goes out only when the pose changes
	 * rather than on every update.
	 */
	private boolean standing;
	
	public DonkeyMorph(Core instance, User user)
	{
		super(instance, user, AbstractMorphType.DONKEY);
	}

	@Override
	protected void onMorph()
	{
		Core[] cores = Core.getCores();
		// The chest is set either through a Horse given the donkey variant or through a direct
		// cast to Donkey, depending on the version check.
		if (VersionCheck.isSupported(ConfigKey.DONKEY_CHEST))
		{
			Horse horse = (Horse)this.morphEntity.getEntity();
			horse.setVariant(Horse.Variant.DONKEY);
			horse.setCarryingChest(true);
			if (cores != null) ((Donkey)this.morphEntity.getEntity()).setCarryingChest(true);
		}
		else
		{
			((Donkey)this.morphEntity.getEntity()).setCarryingChest(true);
		}
		
		player.setWalkSpeed(0.4F);
	}

	@Override
	public void onUpdate()
	{
		Core[] cores = Core.getCores();
		// Flying does not count as airborne, so a flying player keeps the lowered pose.
		if ((!player.isOnGround()) && (!player.isFlying()) && (!this.standing))
		{
			this.morphEntity.setStanding(true);
			this.standing = true;
			this.morphEntity.sendMetadataPacket();
			if (cores == null) return;
		}
		if (((player.isOnGround()) || (player.isFlying())) && (this.standing))
		{
			this.morphEntity.setStanding(false);
			this.standing = false;
			this.morphEntity.sendMetadataPacket();
		}
	}

	@Override
	protected void onUnmorph()
	{
		player.setWalkSpeed(0.2F);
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
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		if (event.getPlayer() == player)
		{
			if (canPerformAbility())
			{
				if ((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK))
				{
					addCooldown(2);
					SoundEffects.DONKEY_NEIGH.play(player.getLocation(), 0.8F, 1.0F);
				}
			}
		}
	}

}
