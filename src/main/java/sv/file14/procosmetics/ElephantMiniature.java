/*
 * Equips the elephant miniature with leather armour in one gray tone and no hand item. onUpdate is
 * empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class ElephantMiniature extends AbstractMiniature {

	public ElephantMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.ELEPHANT);
	}

	@Override
	public void setEntityEquipment() {
		// fromBGR takes blue, green, red, so (182, 182, 192) is RGB(192, 182, 182), a slightly
		// warm gray.
		Color color = Color.fromBGR(182, 182, 192);
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
