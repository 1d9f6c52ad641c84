/*
 * Equips the ghost miniature with only a white leather chestplate and no hand item, leggings or
 * boots. On every update it sends one SNOWBALL particle 0.3 above the entity's last location.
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

public class GhostMiniature extends AbstractMiniature {

	public GhostMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.GHOST);
	}

	@Override
	public void setEntityEquipment() {
		entity.setChestplate(
				new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(Color.WHITE).toItemStack());
	}

	@Override
	public void onUpdate() {
		// The add(0, 0.3, 0) raises the particle off the base position, and all offsets are zero.
		Particles.display(ParticleType.SNOWBALL, entity.getLastLocation().add(0, 0.3, 0), 0.0, 0.0, 0.0, 0.0, 1);
	}

}
