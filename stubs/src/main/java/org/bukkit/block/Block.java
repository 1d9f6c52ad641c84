// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {
    Material getType();

    void setType(Material type);

    /** The legacy (before 1.13) data value; the plug-in sets it by reflection. */
    byte getData();

    void setData(byte data);

    BlockData getBlockData();

    void setBlockData(BlockData data);

    int getX();

    int getY();

    int getZ();

    World getWorld();

    Location getLocation();

    Block getRelative(int modX, int modY, int modZ);

    Block getRelative(BlockFace face);
}
