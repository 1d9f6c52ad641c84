// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
    void setBaby(boolean baby);

    void setVillager(boolean villager);
}
