/*
 * Equips the dolphin miniature with CosmeticItems.ANIMAL_HAND_ITEM and leather armour dyed
 * RGB(180, 200, 230). Every fifth tick it sends WATER_SPLASH particles at the entity's last
 * location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DolphinMiniature extends AbstractMiniature {

	public DolphinMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.DOLPHIN);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.fromRGB(180, 200, 230);
		entity.setHand(CosmeticItems.ANIMAL_HAND_ITEM.toItemStack());
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		// The splash runs when ticks is a multiple of 5, for example at 0, 5 and 10, not on every
		// update.
		if (ticks % 5 == 0) {
			// The second offset-style argument is 1.0 here, where siblings pass 0.0 in that
			// position.
			Particles.display(ParticleType.WATER_SPLASH, entity.getLastLocation(), 0.1, 1.0, 0.1, 0.0, 3);
		}
	}

}
