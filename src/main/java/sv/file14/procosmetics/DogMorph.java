/*
 * Turns the player into a dog disguise with no per-tick behaviour; its only action is a bark on
 * left-click, limited by a cooldown.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;

public class DogMorph extends AbstractMorph
{
	public DogMorph(Core instance, User user)
	{
		super(instance, user, AbstractMorphType.DOG);
	}

	@Override
	protected void onMorph()
	{
	}

	@Override
	public void onUpdate()
	{
	}

	@Override
	protected void onUnmorph()
	{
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
		// Reacts only to the morphed player's own clicks, compared by reference; canPerformAbility
		// gates the bark and addCooldown(2) starts the wait before the next one.
		if (event.getPlayer() == player)
		{
			if (canPerformAbility())
			{
				if ((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK))
				{
					addCooldown(2);
					SoundEffects.DOG_BARK.play(player.getLocation(), 0.8F, 1.0F);
				}
			}
		}
	}

}
