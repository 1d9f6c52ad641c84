/*
 * Defines the Snowman miniature, which holds the SNOWBALL cosmetic item and wears white leather
 * armour. It periodically draws snow-shovel particles on a small ring about 1.5 blocks above its
 * entity's last location.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SnowmanMiniature extends AbstractMiniature {

    public SnowmanMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.SNOWMAN);
    }

    @Override
    public void onUpdate() {
        String flag = RuntimeFlag.get();
        
        // This runs only when the inherited tick counter is a multiple of 15, for example ticks 0,
        // 15 and 30, which throttles how often the ring is drawn.
        if(ticks % 15 == 0) {
            // Pi/4 splits a full turn into eighths, and the i >= 8 guard caps the ring at eight
            // positions.
            double intervalAngle = Math.PI / 4;
            Location location = entity.getLastLocation();
            int i = 0;

            do {
                if(i >= 8) return;
                double angle = intervalAngle * i;
                // Each point lies on a circle of radius 0.3. For example, i = 2 gives angle pi/2
                // and offset (0, 1.5, 0.3). The location is cloned so that add does not move the
                // object returned by getLastLocation.
                Particles.display(ParticleType.SNOW_SHOVEL, location.clone().add(new Vector(Math.cos(angle) * 0.3, 1.5, Math.sin(angle) * 0.3)), 0.0, 1);
                i++;
            } while(flag != null);
        }
    }
	
    @Override
	public void setEntityEquipment() {
        Color color = Color.WHITE;
        entity.setHand(CosmeticItems.SNOWBALL.toItemStack());
        entity.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        entity.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        entity.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
	}
	
}
