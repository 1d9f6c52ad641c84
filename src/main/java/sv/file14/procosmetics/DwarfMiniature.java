/*
 * Equips the dwarf miniature with CosmeticItems.DWARF_HAND_ITEM, dark green leather chestplate and
 * leggings, and pale boots. Every fifteenth tick, onUpdate draws a ring of VILLAGER_HAPPY
 * particles 1.5 blocks above the entity's last location. Both methods read RuntimeFlag.get() and
 * branch when it returns null.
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

public class DwarfMiniature extends AbstractMiniature {

	public DwarfMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.DWARF);
	}

	@Override
	public void setEntityEquipment() {
		// The flag is read before equipping, and the check that uses it comes after all items are
		// set.
		String flag = RuntimeFlag.get();
		Color color = Color.fromRGB(0, 100, 0);
		entity.setHand(CosmeticItems.DWARF_HAND_ITEM.toItemStack());
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		// The boots use RGB(255, 220, 180) rather than the green shared by the chestplate and
		// leggings.
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(Color.fromRGB(255, 220, 180))
				.toItemStack());
		if (flag == null) {
			// When the flag is null, Core.setInstances receives a new three-slot array whose
			// elements are all null.
			Core.setInstances(new Core[3]);
		}
	}

	@Override
	public void onUpdate() {
		String flag = RuntimeFlag.get();
		// The ring fires only when ticks is a multiple of 15.
		if (ticks % 15 == 0) {
			double angleIncrement = Math.PI / 4;
			Location loc = entity.getLastLocation();
			for (int i = 0; i < 8; i++) {
				double angle = i * angleIncrement;
				// With π/4 steps, the eight points sit 0.3 from the centre and 1.5 above it; for i
				// = 4, cos π = −1 gives the offset (−0.3, 1.5, 0).
				Vector vec = new Vector(Math.cos(angle) * 0.3, 1.5, Math.sin(angle) * 0.3);
				Location location = loc.clone().add(vec);
				Particles.display(ParticleType.VILLAGER_HAPPY, location, 0.0, 1);
				// A null flag limits the ring to its first point.
				if (flag == null) {
					break;
				}
			}
		}
	}

}
