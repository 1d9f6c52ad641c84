// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world, x, y, z);
        setItem(item);
    }
}
