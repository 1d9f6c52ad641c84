// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;

public interface AbstractHorse extends Ageable {
    void setJumpStrength(double strength);

    void setDomestication(int level);

    void setTamed(boolean tame);

    void setAdult();

    void setMaxHealth(double health);

    HorseInventory getInventory();
}
