/*
 * Stops players from placing a particular cosmetic item in item frames. It cancels a right-click
 * on an item frame when the held stack matches the item found in the core's item registry under
 * the lookup key.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ItemFrameInteractListener implements Listener {

    static final String itemLookupKey = "";

    private final Core core;

    public ItemFrameInteractListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Entity entity = event.getRightClicked();
        if (entity instanceof ItemFrame) {
            PlayerInventory inventory = event.getPlayer().getInventory();
            // The item is read from the held slot index, so only the main held stack is compared.
            ItemStack itemStack = inventory.getItem(inventory.getHeldItemSlot());
            // An empty hand yields null here, and the click goes ahead untouched.
            if (itemStack == null) {
                return;
            }

            // isSimilar ignores stack size, so a held stack of any amount of the matching item
            // blocks the interaction.
            if (itemStack.isSimilar(core.getItems().getItem(itemLookupKey).toItemStack())) {
                event.setCancelled(true);
            }
        }
    }

}
