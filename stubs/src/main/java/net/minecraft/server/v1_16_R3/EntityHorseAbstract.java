// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

public class EntityHorseAbstract extends EntityLiving {
    EntityHorseAbstract(World world, org.bukkit.entity.EntityType type) {
        super(world, type);
    }

    public void setStanding(boolean standing) {
        watcher.values.put("standing", standing);
    }
}
