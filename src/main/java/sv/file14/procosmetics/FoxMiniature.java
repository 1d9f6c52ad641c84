/*
 * Equips the fox miniature with a bone and orange leather armour. onUpdate is empty, so there is
 * no particle effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class FoxMiniature extends AbstractMiniature {

	public FoxMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.FOX);
	}

	@Override
	protected void setEntityEquipment() {
		// One orange Color is reused so all three armour pieces match.
		Color color = Color.ORANGE;
		entity.setHand(new ItemStack(Material.BONE));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
