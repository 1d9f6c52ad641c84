/*
 * Equips the enderman miniature with an ender pearl and black leather armour. On every update it
 * sends PORTAL particles around the entity's last location, up to twice per call, depending on
 * RuntimeFlag.get().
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

public class EndermanMiniature extends AbstractMiniature {

	public EndermanMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.ENDERMAN);
	}

	@Override
	public void setEntityEquipment() {
		Color color = Color.BLACK;
		entity.setHand(new ItemStack(Material.ENDER_PEARL));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
		// The flag decides whether the loop below makes one display call or two.
		String flag = RuntimeFlag.get();
		// There is no tick gate, so this runs on every onUpdate call.
		for (int i = 0; i < 2; i++) {
			// The offsets 0.3, 0.5, 0.3 are given without a trailing count argument, unlike most
			// sibling calls.
			Particles.display(ParticleType.PORTAL, entity.getLastLocation(), 0.3, 0.5, 0.3, 0.0);
			// When the flag is null, the loop stops after one display call instead of two.
			if (flag == null) {
				break;
			}
		}
	}

}
