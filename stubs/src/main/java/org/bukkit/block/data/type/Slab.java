// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public interface Slab extends BlockData {
    void setType(Type type);

    enum Type {
        TOP, BOTTOM, DOUBLE
    }
}
