/*
 * Equips the cow miniature with a milk bucket and leather armour dyed RGB(115, 75, 40). onUpdate
 * does nothing, so this miniature has no per-tick effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class CowMiniature extends AbstractMiniature {

	public CowMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.COW);
	}

	@Override
	public void setEntityEquipment() {
		// A single Color value is reused for chestplate, leggings and boots.
		Color color = Color.fromRGB(115, 75, 40);
		entity.setHand(new ItemStack(Material.MILK_BUCKET));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
