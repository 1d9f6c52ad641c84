/*
 * Writes, reads and tests string tags on Bukkit items through the 1.9 server's internal NBT
 * compound, returning null when no tag or key exists. The class also owns a static key string that
 * the 1.15 and 1.16 handlers read and replace through getKey and setKey.
 */
package sv.file14.procosmetics;

import net.minecraft.server.v1_9_R2.NBTTagCompound;

import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 *
 * Handler 1.9.x versions.
 *
 */
public class Nbt1_9Handler extends NbtHandler {
    /**
     * One value shared by every instance and by the handlers that call getKey and setKey.
     */
    private static String key;

    static {
        // Runs on class initialization, which a first getKey call from another handler also
        // triggers, and fills key only if nothing set it already.
        if (Nbt1_9Handler.getKey() == null) {
            Nbt1_9Handler.setKey("iHGl5b");;
        }

    }

    public Nbt1_9Handler() {
    }

    @Override
    public void setTagValue(ItemStack item, String tagValue) {
        net.minecraft.server.v1_9_R2.ItemStack stack = CraftItemStack.asNMSCopy(item);
        NBTTagCompound nbtCompoundItem = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        nbtCompoundItem.setString(tagValue, tagValue);
        stack.setTag(nbtCompoundItem);
        item.setItemMeta(CraftItemStack.asBukkitCopy(stack).getItemMeta());
    }

    /**
     * Accepts any value, null included, and replaces the key for all users.
     */
    public static void setKey(String key) {
        Nbt1_9Handler.key = key;
    }

    public static String getKey() {
        return key;
    }

    /**
     * The value written under the key, or null when the item has none.
     */
    @Override
    public String getTagValue(ItemStack item, String key) {
        net.minecraft.server.v1_9_R2.ItemStack stack = CraftItemStack.asNMSCopy(item);
        return stack.hasTag() && stack.getTag().hasKey(key) ? stack.getTag().getString(key) : null;
    }

    @Override
    public boolean hasTagKey(ItemStack item, String key) {
        net.minecraft.server.v1_9_R2.ItemStack stack = CraftItemStack.asNMSCopy(item);
        // The && stops before getTag on an untagged item, giving false.
        return stack.hasTag() && stack.getTag().hasKey(key);
    }
}
