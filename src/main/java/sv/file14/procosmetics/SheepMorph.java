/*
 * Sheep morph whose ability fires when the player starts to sneak. It recolours the disguise sheep
 * at random and sends its metadata so viewers see the new colour. It also shows a cloud puff and
 * plays a sheep sound, with a cooldown of 4.
 */
package sv.file14.procosmetics;

import org.bukkit.DyeColor;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SheepMorph extends AbstractMorph {
	
	public SheepMorph(Core core, User user) {
		super(core, user, AbstractMorphType.SHEEP);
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
	public void onToggleSneak(PlayerToggleSneakEvent event) {
		// During the toggle event, isSneaking() still reports the old state. This check therefore
		// passes only when the player starts sneaking, not when they stand up.
		if (event.getPlayer() != player || player.isSneaking() || !canPerformAbility()) {
			return;
		}
		
		addCooldown(4);
		
		Sheep sheep = (Sheep) morphEntity.getEntity();
		
		sheep.setColor(DyeColor.values()[RandomUtil.randomInt(0, 16)]);
		morphEntity.sendMetadataPacket();
		
		Particles.display(ParticleType.CLOUD, player.getLocation().add(0, 1, 0), 0.3, 5);
		
		SoundEffects.SHEEP_SOUND.play(player.getLocation(), 0.5F, 1.0F);
	}

}
