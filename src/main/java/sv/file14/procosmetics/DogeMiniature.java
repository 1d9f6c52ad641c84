/*
 * Equips the doge miniature with leather armour dyed RGB(255, 220, 130). Unlike most siblings it
 * sets no hand item, and onUpdate is empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class DogeMiniature extends AbstractMiniature {

	public DogeMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.DOGE);
	}

	@Override
	public void setEntityEquipment() {
		// This single colour is applied to the chestplate, leggings and boots alike.
		Color color = Color.fromRGB(255, 220, 130);
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
