// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import standin.nms.NItemStack;

public class ItemStack extends NItemStack {
    public ItemStack(org.bukkit.inventory.ItemStack stack) {
        super(stack, new NBTTagCompound());
    }

    public NBTTagCompound getTag() {
        return (NBTTagCompound) tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
