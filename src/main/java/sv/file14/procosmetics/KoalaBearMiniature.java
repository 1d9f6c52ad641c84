/*
 * Equips the koala bear miniature with sugar cane and gray leather armour. onUpdate is empty, so
 * there is no particle effect.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class KoalaBearMiniature extends AbstractMiniature {

	public KoalaBearMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.KOALA_BEAR);
	}

	@Override
	public void setEntityEquipment() {
		// With all three channels at 128, the BGR order of fromBGR makes no difference, and the
		// result is mid gray.
		Color color = Color.fromBGR(128, 128, 128);
		entity.setHand(new ItemStack(Material.SUGAR_CANE));
		entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
		entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
		entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}

	@Override
	public void onUpdate() {
	}

}
