// Stand-in for CraftBukkit, not the real server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.World;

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
