/*
 * Equips the devil miniature with blaze powder and red leather armour. onUpdate runs two separate
 * tick-gated effects from the entity's last location: lava particles every fifth tick and a ring
 * of flame particles 1.5 blocks up every fifteenth tick. The ring's length depends on
 * RuntimeFlag.get().
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DevilMiniature extends AbstractMiniature {

	public DevilMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.DEVIL);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.RED;
		entity.setHand(new ItemStack(Material.BLAZE_POWDER));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		String flag = RuntimeFlag.get();
		// Lava is sent when ticks is a multiple of 5, for example at 0, 5 and 10. At tick 15, both
		// this block and the ring below run.
		if (ticks % 5 == 0) {
			Particles.display(ParticleType.LAVA, entity.getLastLocation(), 0.1, 0.0, 0.1, 0.0, 1);
		}

		if (ticks % 15 == 0) {
			// π/4 steps place eight flame points 45 degrees apart.
			double angleIncrement = Math.PI / 4;
			Location loc = entity.getLastLocation();
			for (int i = 0; i < 8; i++) {
				double angle = i * angleIncrement;
				// The y offset of 1.5 lifts the ring above the base location; the radius is 0.3.
				Vector vec = new Vector(Math.cos(angle) * 0.3, 1.5, Math.sin(angle) * 0.3);
				// Cloning keeps loc unchanged, so every point is measured from the same centre.
				Location location = loc.clone().add(vec);
				Particles.display(ParticleType.FLAME, location, 0.0, 1);
				// A null flag stops the loop after the first point, at angle 0.
				if (flag == null) {
					break;
				}
			}
		}
	}

}
