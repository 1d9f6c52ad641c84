// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, HOPPER
}
