// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NEntity;

public abstract class Entity extends NEntity {
    protected Entity(World world, double x, double y, double z) {
        super(world, x, y, z, new DataWatcher());
    }

    protected Entity(World world, org.bukkit.entity.EntityType type) {
        super(world, type, new DataWatcher());
    }

    protected Entity(int id) {
        super(id, new DataWatcher());
    }

    public DataWatcher getDataWatcher() {
        return (DataWatcher) watcher;
    }

    public void setMot(double x, double y, double z) {
        motX = x;
        motY = y;
        motZ = z;
    }
}
