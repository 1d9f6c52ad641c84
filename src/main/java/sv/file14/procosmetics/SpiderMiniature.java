/*
 * Defines the Spider miniature, which holds the SPIDER_ITEM cosmetic item and wears a black
 * leather chestplate, leggings and boots. It has no per-update behaviour.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class SpiderMiniature extends AbstractMiniature {

    public SpiderMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.SPIDER);
    }

    /**
     * Empty, so the spider emits no particles.
     */
    @Override
    public void onUpdate() {
        
    }
	
    @Override
	public void setEntityEquipment() {
        // Black is shared by all three armour pieces so they match.
        Color color = Color.BLACK;
        entity.setHand(CosmeticItems.SPIDER_ITEM.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
