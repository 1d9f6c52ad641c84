/*
 * Equips the brown bear miniature with CosmeticItems.ANIMAL_HAND_ITEM and leather armour dyed
 * RGB(134, 90, 45). onUpdate is empty, so this miniature shows no particle effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class BrownBearMiniature extends AbstractMiniature {

	public BrownBearMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.BROWN_BEAR);
	}

	@Override
	public void setEntityEquipment() {
		// One Color instance is shared by all three leather pieces, so chestplate, leggings and
		// boots always match.
		Color color = Color.fromRGB(134, 90, 45);
		entity.setHand(CosmeticItems.ANIMAL_HAND_ITEM.toItemStack());
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
