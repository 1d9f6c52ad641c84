// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

public class EntityGuardian extends EntityLiving {
    EntityGuardian(World world, org.bukkit.entity.EntityType type) {
        super(world, type);
    }

    /** The entity its beam aims at, 0 for none. */
    public void setBeamTarget(int entityId) {
        watcher.values.put("beamTarget", entityId);
    }
}
