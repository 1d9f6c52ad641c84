// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.world.item;

import standin.nms.NItemStack;
import standin.nms.NNbt;

public class ItemStack extends NItemStack {
    public ItemStack(org.bukkit.inventory.ItemStack stack) {
        super(stack, new NNbt());
    }
}
