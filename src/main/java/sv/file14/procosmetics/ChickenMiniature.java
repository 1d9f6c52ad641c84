/*
 * Equips the chicken miniature with a feather in hand and white leather chestplate, leggings and
 * boots. onUpdate is empty, so there is no particle effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class ChickenMiniature extends AbstractMiniature {

	public ChickenMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.CHICKEN);
	}

	@Override
	public void setEntityEquipment() {
		// The same white Color is passed to each of the three leather pieces so the armour
		// matches.
		Color color = Color.WHITE;
		entity.setHand(new ItemStack(Material.FEATHER));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
