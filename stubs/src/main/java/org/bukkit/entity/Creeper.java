// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

public interface Creeper extends LivingEntity {
    void ignite();

    boolean isPowered();

    void setPowered(boolean value);
}
