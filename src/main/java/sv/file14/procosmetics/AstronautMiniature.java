/*
 * Dresses the astronaut miniature's entity in white leather chestplate, leggings and boots with a
 * nether star in hand, and emits cloud particles at its last location. The constructor binds the
 * instance to AbstractMiniatureType.ASTRONAUT, and both overrides act on the inherited entity
 * field.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class AstronautMiniature extends AbstractMiniature {

	public AstronautMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.ASTRONAUT);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.WHITE;
		entity.setHand(new ItemStack(Material.NETHER_STAR));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		// There is no tick check here, so the particles are sent on every call to onUpdate rather
		// than on an interval.
		Particles.display(ParticleType.CLOUD, entity.getLastLocation(), 0.1, 0.0, 0.1, 0.0, 3);
	}

}
