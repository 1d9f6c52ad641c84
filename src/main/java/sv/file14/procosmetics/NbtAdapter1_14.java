/*
 * Manages string NBT tags on Bukkit items for server package v1_14_R1. Every method works on a
 * CraftItemStack server copy. setTagValue alone changes the passed item, by taking meta from the
 * modified copy.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_14_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NbtAdapter1_14 extends NbtHandler {

    @Override
    public void setTagValue(final ItemStack item, final String tagValue) {
        final net.minecraft.server.v1_14_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // Keeps an existing compound so other tags remain. The string is used both as the key and
        // as the stored value.
        final NBTTagCompound nbtTagCompound = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        nbtTagCompound.setString(tagValue, tagValue);
        stack.setTag(nbtTagCompound);
        item.setItemMeta(CraftItemStack.asBukkitCopy(stack).getItemMeta());
    }

    @Override
    public String getTagValue(final ItemStack item, final String key) {
        final net.minecraft.server.v1_14_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // Returns null if the tag or the key is absent.
        return stack.hasTag() && stack.getTag().hasKey(key) ? stack.getTag().getString(key) : null;
    }

    @Override
    public boolean hasTagKey(final ItemStack item, final String key) {
        final net.minecraft.server.v1_14_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        return stack.hasTag() && stack.getTag().hasKey(key);
    }
}
