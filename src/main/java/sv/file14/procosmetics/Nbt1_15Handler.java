/*
 * Writes, reads and tests string tags on Bukkit items through the 1.15 server's internal NBT
 * compound, working on an internal copy of each item. Only writes change the passed item, by
 * copying the edited meta back. A write also reads and may replace the static key held by
 * Nbt1_9Handler.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 *
 * Handler for 1.15.X versions.
 *
 */
public class Nbt1_15Handler extends NbtHandler {

    @Override
    public void setTagValue(ItemStack item, String tagValue) {
        String key = Nbt1_9Handler.getKey();
        net.minecraft.server.v1_15_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // An untagged item gets a fresh empty compound, so writes and lookups behave the same with
        // or without an existing tag.
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        nbtCompoundItem.setString(tagValue, tagValue);
        stack.setTag(nbtCompoundItem);
        // The internal stack is a copy, so the tag reaches item only when this meta is copied
        // back.
        item.setItemMeta(CraftItemStack.asBukkitCopy(stack).getItemMeta());

        // After the write, a non-null Core.getCores() replaces the shared key in Nbt1_9Handler.
        if (Core.getCores() != null)  {
            Nbt1_9Handler.setKey("rHPpMc");
        }
    }

    @Override
    public String getTagValue(ItemStack item, String key) {
        net.minecraft.server.v1_15_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        // A missing key gives whatever getString returns on the compound, not an explicit null as
        // in the 1.8 and 1.9 handlers.
        return nbtCompoundItem.getString(key);
    }

    @Override
    public boolean hasTagKey(ItemStack item, String key) {
        net.minecraft.server.v1_15_R1.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        return nbtCompoundItem.hasKey(key);
    }
}
