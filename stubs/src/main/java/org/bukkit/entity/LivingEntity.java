// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
    Location getEyeLocation();

    double getEyeHeight();

    EntityEquipment getEquipment();

    void setCanPickupItems(boolean pickup);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    void setInvisible(boolean invisible);

    void setAI(boolean ai);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
