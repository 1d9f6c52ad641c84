/*
 * Defines the Tiki miniature. On every update call it shows block-dust particles made from the
 * TIKI_DUST item at its entity's last location. It wears orange leather armour and holds no item.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class TikiMiniature extends AbstractMiniature {

    /**
     * Created once at class load and reused by every instance and every update call, so no stack
     * is built per particle burst.
     */
    private static final ItemStack dustItem = CosmeticItems.TIKI_DUST.toItemStack();

    public TikiMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.TIKI);
    }

    @Override
    public void onUpdate() {
        // With no tick check, this dust is emitted on each update call.
        Particles.displayBlock(ParticleType.BLOCK_DUST, entity.getLastLocation(), 0.2, 0.0, 0.2, dustItem, 0.0, 2);
    }
	
    @Override
	public void setEntityEquipment() {
        Color color = Color.ORANGE;
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
