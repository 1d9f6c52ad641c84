/*
 * Equips the bunny miniature with CosmeticItems.BUNNY_HAND_ITEM and gray leather armour. Every
 * fifteenth tick, onUpdate places REDSTONE particles with random colours on a ring around the
 * entity's last location. How many ring points are drawn depends on RuntimeFlag.get().
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BunnyMiniature extends AbstractMiniature {

	public BunnyMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.BUNNY);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.GRAY;
		entity.setHand(CosmeticItems.BUNNY_HAND_ITEM.toItemStack());
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		// The flag is read once per update and then decides whether the ring loop runs past its
		// first point.
		String flag = RuntimeFlag.get();
		// The ring is drawn only when ticks is a multiple of 15, for example at ticks 0, 15 and
		// 30.
		if (ticks % 15 == 0) {
			// Steps of π/4 give eight points, 45 degrees apart, around a full circle.
			double angleIncrement = Math.PI / 4;
			Location loc = entity.getLastLocation();
			for (int i = 0; i < 8; i++) {
				double angle = i * angleIncrement;
				// The ring has radius 0.3 at the base height; for i = 2 the angle is π/2, giving
				// the offset (0, 0, 0.3).
				Vector vec = new Vector(Math.cos(angle) * 0.3, 0, Math.sin(angle) * 0.3);
				// Cloning keeps loc at the centre, so each point is offset from the same spot
				// instead of adding up.
				Location location = loc.clone().add(vec);
				// Each point gets its own random red, green and blue values from
				// RandomUtil.randomInt(0, 255).
				int r = RandomUtil.randomInt(0, 255), g = RandomUtil.randomInt(0, 255), b = RandomUtil.randomInt(0, 255);
				Particles.displayColor(ParticleType.REDSTONE, location, r, g, b, 0.0, 1);
				// When RuntimeFlag.get() returns null, only the first point (angle 0) is drawn.
				if (flag == null) {
					break;
				}
			}
		}
	}

}
