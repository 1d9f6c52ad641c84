// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

public class EntityLiving extends Entity {
    EntityLiving(World world, org.bukkit.entity.EntityType type) {
        super(world, type);
    }
}
