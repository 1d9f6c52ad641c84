// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {
    Material getMaterial();
}
