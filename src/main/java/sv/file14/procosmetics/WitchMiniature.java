/*
 * Defines the Witch miniature, which holds a potion and wears purple leather armour. It
 * periodically draws witch-spell particles on a small ring 1.4 blocks above its entity's last
 * location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class WitchMiniature extends AbstractMiniature {

    public WitchMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.WITCH);
    }

    @Override
    public void onUpdate() {
        String flag = RuntimeFlag.get();
        
        // This runs only when the inherited tick counter is a multiple of 5, for example ticks 0,
        // 5 and 10.
        if(ticks % 5 == 0) {
            // Pi/4 steps a full turn into eighths, and the i >= 8 guard caps the ring at eight
            // positions.
            double intervalAngle = Math.PI / 4;
            Location location = entity.getLastLocation();
            int i = 0;

            do {
                if(i >= 8) return;
                double angle = intervalAngle * i;
                // Each offset lies on a circle of radius 0.3. For example, i = 4 gives angle pi
                // and offset (-0.3, 1.4, 0). Cloning keeps the location from getLastLocation
                // unchanged by add.
                Particles.display(ParticleType.SPELL_WITCH, location.clone().add(new Vector(Math.cos(angle) * 0.3, 1.4, Math.sin(angle) * 0.3)), 0.0, 0.0, 0.0, 0.0, 1);
                i++;
            } while(flag != null);
        }
    }
	
    @Override
	public void setEntityEquipment() {
        Color color = Color.PURPLE;
        // The potion is a plain stack with no builder metadata.
        entity.setHand(new ItemStack(Material.POTION));
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
