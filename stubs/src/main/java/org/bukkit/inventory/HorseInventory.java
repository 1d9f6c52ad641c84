// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    void setSaddle(ItemStack saddle);
}
