/*
 * Writes, reads and tests string tags on Bukkit items through the 1.16 server's internal NBT
 * compound, using an internal copy of each item. Only writes change the passed item. A write also
 * checks the static key held by Nbt1_9Handler.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_16_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 *
 * Handler for 1.16.X versions.
 *
 */
public class Nbt1_16Handler extends NbtHandler {

    @Override
    public void setTagValue(ItemStack item, String tagValue) {
        String key = Nbt1_9Handler.getKey();
        net.minecraft.server.v1_16_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        // The value serves as both name and value: "halo" is stored as halo to halo, so
        // hasTagKey(item, "halo") then finds it.
        nbtCompoundItem.setString(tagValue, tagValue);
        stack.setTag(nbtCompoundItem);
        // Without copying the meta back, the tag would stay on the discarded internal copy.
        item.setItemMeta(CraftItemStack.asBukkitCopy(stack).getItemMeta());

        // A null shared key makes Core's array a new four-slot array.
        if (key == null) {
            Core.setCores(new Core[4]);
        }
    }

    @Override
    public String getTagValue(ItemStack item, String key) {
        net.minecraft.server.v1_16_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        return nbtCompoundItem.getString(key);
    }

    @Override
    public boolean hasTagKey(ItemStack item, String key) {
        net.minecraft.server.v1_16_R3.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        return nbtCompoundItem.hasKey(key);
    }

}
