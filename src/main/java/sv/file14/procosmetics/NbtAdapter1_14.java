package sv.file14.procosmetics;

import net.minecraft.server.v1_14_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * NBT handling for the v1_14_R1 server internals.
 */
public class NbtAdapter1_14 extends NbtHandler {

    @Override
    public void setTagValue(final ItemStack nmsItem, final String s) {
        final net.minecraft.server.v1_14_R1.ItemStack item = CraftItemStack.asNMSCopy(nmsItem);
        final NBTTagCompound nbtTagCompound = item.hasTag() ? item.getTag() : new NBTTagCompound();
        nbtTagCompound.setString(s, s);
        item.setTag(nbtTagCompound);
        nmsItem.setItemMeta(CraftItemStack.asBukkitCopy(item).getItemMeta());
    }

    @Override
    public String getTagValue(final ItemStack nmsItem, final String s) {
        final net.minecraft.server.v1_14_R1.ItemStack item = CraftItemStack.asNMSCopy(nmsItem);
        return item.hasTag() && item.getTag().hasKey(s) ? item.getTag().getString(s) : null;
    }

    @Override
    public boolean hasTagKey(final ItemStack nmsItem, final String s) {
        final net.minecraft.server.v1_14_R1.ItemStack item = CraftItemStack.asNMSCopy(nmsItem);
        return item.hasTag() && item.getTag().hasKey(s);
    }
}
