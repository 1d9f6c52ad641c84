package sv.file14.procosmetics;

import org.bukkit.ChatColor;
import org.bukkit.Material;

import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * The items the menus and cosmetics show.
 */
public class CosmeticItems {

    public static final ItemBuilder BACK_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Back");
    public static final ItemBuilder NEXT_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Next");
    public static final ItemBuilder PARTY_TIME = new ItemBuilder(Material.CAKE);
}
