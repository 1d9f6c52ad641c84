/*
 * Holds menus by name and builds the menu item. The constructor builds the item from the
 * "menu-item" section of the "config" file, tags it, stores it in the core's item registry and
 * registers the main menu. On join the item goes into its configured slot. A right click with a
 * matching item cancels the event and opens the main menu, unless the server lacks 3D entity
 * support or the user may not open it yet.
 */
package sv.file14.procosmetics;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * The menus by name, and the menu item: given at join, a right click with it opens the main menu.
 */
public class MenuManager implements Listener {

    /**
     * The tag the menu item carries, by which the plug-in knows it.
     */
    public static final String MENU_ITEM_TAG = "cosmetics-menu-item";

    private final Core core;
    private final Map<String, Menu> menus = new HashMap<>();

    public MenuManager(Core core) {
        this.core = core;
        ItemBuilder menuItem = new ItemBuilder(core.getConfigManager().getConfig("config"), "menu-item");
        NbtHandlerRegistry.setTagValue(menuItem.toItemStack(), MENU_ITEM_TAG);
        core.getItems().addItem(ItemFrameInteractListener.itemLookupKey, menuItem);
        // The method reference fits Menu's single method, so getMenu("main") returns something
        // that opens the main menu.
        menus.put("main", this::openMainMenu);
    }

    private void openMainMenu(User user) {
        // Version support is checked before the reopen flag, so an unsupported server always gets
        // the version message.
        if (!core.getNMSEntityFactory().isSupported()) {
            user.getPlayer().sendMessage(ChatColor.RED + "The 3D menu is not available on this server version.");
        } else if (!user.canOpen()) {
            user.getPlayer().sendMessage(ChatColor.RED + "You can open the menu again in a moment.");
        } else {
            new MainMenu(core, user).open();
        }
    }

    public Menu getMenu(String name) {
        return menus.get(name);
    }

    private ItemBuilder getMenuItem() {
        return core.getItems().getItem(ItemFrameInteractListener.itemLookupKey);
    }

    public void giveMenuItem(Player player) {
        // Overwrites whatever was in that inventory slot.
        player.getInventory().setItem(getMenuItem().getSlot(), getMenuItem().toItemStack());
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        giveMenuItem(event.getPlayer());
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        // Only right clicks count. Either test is enough: the tag, or isSimilar against a newly
        // built menu item.
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
                && item != null && (NbtHandlerRegistry.hasTagKey(item, MENU_ITEM_TAG)
                        || item.isSimilar(getMenuItem().toItemStack()))) {
            // The event is cancelled even when no user is found, so the item's normal use never
            // runs.
            event.setCancelled(true);
            User user = core.getUserManager().getUser(event.getPlayer());
            if (user != null) openMainMenu(user);
        }
    }
}
