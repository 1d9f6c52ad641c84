/*
 * Serves unsupported server versions: writes do nothing, reads give null and key checks give
 * false, so callers need no version test.
 */
package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;

/**
 *
 * Handler that reads and writes no tags.
 *
 */
public class NoOpNbtHandler extends NbtHandler {

    @Override
    public void setTagValue(ItemStack item, String tagValue) {
    }

    @Override
    public String getTagValue(ItemStack item, String key) {
        return null;
    }

    @Override
    public boolean hasTagKey(ItemStack item, String key) {
        return false;
    }

}
