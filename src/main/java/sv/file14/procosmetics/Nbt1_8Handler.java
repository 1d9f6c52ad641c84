/*
 * Writes, reads and tests string tags on Bukkit items through the 1.8 server's internal NBT
 * compound. Reads return null for untagged items or absent keys.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 *
 * Handler for 1.8.X versions.
 *
 */
public class Nbt1_8Handler extends NbtHandler {

    @Override
    public void setTagValue(ItemStack item, String tagValue) {
        net.minecraft.server.v1_8_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // Reuses an existing compound so other tags on the item survive the write.
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        nbtCompoundItem.setString(tagValue, tagValue);
        stack.setTag(nbtCompoundItem);
        // The internal stack is a copy; copying its meta back is what changes item.
        item.setItemMeta(CraftItemStack.asBukkitCopy(stack).getItemMeta());
    }

    /**
     * The value written under the key, or null when the item has none.
     */
    @Override
    public String getTagValue(ItemStack item, String key) {
        net.minecraft.server.v1_8_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // hasTag is checked before getTag and hasKey before getString, so both an untagged item
        // and an absent key give null.
        return stack.hasTag() && stack.getTag().hasKey(key) ? stack.getTag().getString(key) : null;
    }

    @Override
    public boolean hasTagKey(ItemStack item, String key) {
        net.minecraft.server.v1_8_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        return stack.hasTag() && stack.getTag().hasKey(key);
    }

}
