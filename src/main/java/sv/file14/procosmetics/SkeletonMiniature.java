/*
 * Defines the Skeleton miniature, which holds a bow and wears white leather armour on its chest,
 * legs and feet. Nothing is done on update.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class SkeletonMiniature extends AbstractMiniature {

    public SkeletonMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.SKELETON);
    }

    /**
     * Empty, so no particle or motion is added per update.
     */
    @Override
    public void onUpdate() {
        
    }
	
    @Override
	public void setEntityEquipment() {
        Color color = Color.WHITE;
        // The bow is a plain vanilla stack built directly rather than through ItemBuilder, because
        // it needs no dye.
        entity.setHand(new ItemStack(Material.BOW));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
