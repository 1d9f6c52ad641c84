// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.World;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world, x, y, z);
        setItem(item);
    }
}
