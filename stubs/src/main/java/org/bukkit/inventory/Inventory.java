// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    InventoryType getType();

    void clear();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
