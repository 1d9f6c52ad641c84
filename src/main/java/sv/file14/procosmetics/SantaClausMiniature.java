/*
 * Defines the Santa Claus miniature. It places the SANTA_HELMET cosmetic item in its entity's hand
 * and dresses it fully in red leather armour. On every update call it shows a snow-shovel particle
 * at the entity's last known location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SantaClausMiniature extends AbstractMiniature {

    public SantaClausMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.SANTA_CLAUS);
    }

    /**
     * There is no tick check here, so the snow particle is emitted on every update call rather
     * than at an interval.
     */
    @Override
    public void onUpdate() {
        Particles.display(ParticleType.SNOW_SHOVEL, entity.getLastLocation(), 0.1, 0.0, 0.1, 0.0, 1);
    }
	
    @Override
	public void setEntityEquipment() {
        // Red is shared by all three leather pieces.
        Color color = Color.RED;
        entity.setHand(CosmeticItems.SANTA_HELMET.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
