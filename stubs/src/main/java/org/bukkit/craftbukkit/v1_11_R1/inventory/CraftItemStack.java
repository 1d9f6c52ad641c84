// Stand-in for CraftBukkit, not the real server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    /** A server copy of the item. */
    public static net.minecraft.server.v1_11_R1.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_11_R1.ItemStack(original);
    }

    /** A Bukkit copy of the server item. */
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_11_R1.ItemStack original) {
        return original.toBukkit();
    }
}
