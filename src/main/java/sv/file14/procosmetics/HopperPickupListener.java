/*
 * Stops hoppers from picking up item entities that carry the item metadata key. Only hopper
 * inventories are checked.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;

public class HopperPickupListener implements Listener {

    public static final String itemMetadataKey = "";

    @EventHandler(ignoreCancelled = true)
    public void onInventoryPickupItem(InventoryPickupItemEvent event) {
        // Other inventory types, such as hopper minecarts, are not matched by this check and still
        // collect marked items.
        if (event.getInventory().getType() == InventoryType.HOPPER) {
            if (event.getItem().hasMetadata(itemMetadataKey)) {
                event.setCancelled(true);
            }
        }
    }

}
