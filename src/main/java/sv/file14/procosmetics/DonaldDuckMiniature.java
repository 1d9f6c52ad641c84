/*
 * Equips the Donald Duck miniature with a blue leather chestplate and leggings and yellow-orange
 * boots, with no hand item. onUpdate is empty.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class DonaldDuckMiniature extends AbstractMiniature {

	public DonaldDuckMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.DONALD_DUCK);
	}

	@Override
	public void setEntityEquipment() {
		// fromBGR takes blue, green and red in that order, so (204, 102, 0) is RGB(0, 102, 204).
		Color blue = Color.fromBGR(204, 102, 0);
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(blue).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(blue).toItemStack());
		// fromBGR(50, 210, 255) is RGB(255, 210, 50), which sets the boots apart from the blue
		// chestplate and leggings.
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(Color.fromBGR(50, 210, 255))
				.toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
