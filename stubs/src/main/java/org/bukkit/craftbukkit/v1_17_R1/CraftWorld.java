// Stand-in for CraftBukkit, not the real server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_17_R1;

import net.minecraft.world.level.World;

import standin.SWorld;

public class CraftWorld extends SWorld {
    private final World handle = new World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public World getHandle() {
        return handle;
    }
}
