package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;

/**
 *
 * Abstract class held in {@link NbtHandlerRegistry}, implemented per server version for
 * reading and writing tags of an {@link ItemStack}.
 *
 */
public abstract class NbtHandler {
    /**
     * Process-wide flag. The static block below sets it true on class load.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Always the opposite of isEnabled.
     */
    public static boolean isDisabled() {
        if (!NbtHandler.isEnabled()) {
            return true;
        }
        return false;
    }

    public static void setEnabled(boolean enabled) {
        NbtHandler.enabled = enabled;
    }

    static {
        if (NbtHandler.isDisabled()) {
            NbtHandler.setEnabled(true);
        }
    }

    /**
     * Set {@link ItemStack} NBT, using the value as both key and value.
     */
    public abstract void setTagValue(ItemStack item, String tagValue);

    /**
     * Return the {@link ItemStack} NBT string stored under the key.
     */
    public abstract String getTagValue(ItemStack item, String key);

    /**
     * True only when the item's tag holds this key. Handlers without read support always return
     * false.
     */
    public abstract boolean hasTagKey(ItemStack item, String key);
}
