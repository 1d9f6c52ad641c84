// Stand-in for WorldEdit, not the real plug-in: only what the plug-in calls.
package com.sk89q.worldedit.world;

public abstract class World {
    public abstract String getName();
}
