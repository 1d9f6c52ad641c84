// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_9_R2;

import standin.SWorld;
import standin.nms.NWorld;

public class World extends NWorld {
    public World(SWorld world) {
        super(world);
    }
}
