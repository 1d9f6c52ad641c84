/*
 * Equips the iron golem miniature with CosmeticItems.IRON_GOLEM_HAND_ITEM and white leather
 * armour. Every fifteenth tick, onUpdate draws a ring of FIREWORKS_SPARK particles 0.3 from the
 * centre and 1.5 above the entity's last location. The number of points drawn depends on
 * RuntimeFlag.get().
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

public class IronGolemMiniature extends AbstractMiniature {

	public IronGolemMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.IRON_GOLEM);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.WHITE;
		entity.setHand(CosmeticItems.IRON_GOLEM_HAND_ITEM.toItemStack());
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		// The flag is read once per update, before the tick check.
		String flag = RuntimeFlag.get();
		// The ring is drawn only on ticks that are multiples of 15, such as 0, 15 and 30.
		if (ticks % 15 == 0) {
			double angleIncrement = Math.PI / 4;
			Location loc = entity.getLastLocation();
			for (int i = 0; i < 8; i++) {
				double angle = i * angleIncrement;
				// For i = 6 the angle is 3π/2, giving the offset (0, 1.5, −0.3).
				Vector vec = new Vector(Math.cos(angle) * 0.3, 1.5, Math.sin(angle) * 0.3);
				// Cloning keeps loc at the centre for every point.
				Location location = loc.clone().add(vec);
				Particles.display(ParticleType.FIREWORKS_SPARK, location, 0.0, 0.0, 0.0, 0.0, 1);
				// With a null flag, only the first spark, at angle 0, is shown.
				if (flag == null) {
					break;
				}
			}
		}
	}

}
