// Stand-in for CraftBukkit, not the real server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_13_R2;

import standin.SWorld;

/** The world of a 1.13 server; its package tells the plug-in the server version. */
public class CraftWorld extends SWorld {
    public CraftWorld(String name) {
        super(name);
    }
}
