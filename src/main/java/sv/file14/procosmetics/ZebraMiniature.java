/*
 * Defines the Zebra miniature, which holds the WOOL_ITEM cosmetic item and wears a white
 * chestplate, black leggings and white boots, all in leather. It has no update behaviour.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class ZebraMiniature extends AbstractMiniature {

    public ZebraMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.ZEBRA);
    }

    /**
     * Empty, so the zebra shows no particles.
     */
    @Override
    public void onUpdate() {
        
    }
	
    @Override
	public void setEntityEquipment() {
        // There is no shared colour variable here because the pieces alternate white, black and
        // white down the body.
        entity.setHand(CosmeticItems.WOOL_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(Color.WHITE).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(Color.BLACK).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(Color.WHITE).toItemStack());
	}
	
}
