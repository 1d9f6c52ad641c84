// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
