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
    public static final ItemBuilder CANDY_CANE_PRIMARY = new ItemBuilder(Material.REDSTONE_BLOCK);
    public static final ItemBuilder CANDY_CANE_SECONDARY = new ItemBuilder(Material.SNOW_BLOCK);
    public static final ItemBuilder CANDY_CANE_ACCENT = new ItemBuilder(Material.EMERALD_BLOCK);
    public static final ItemBuilder CONFETTI = new ItemBuilder(Material.PAPER);
    public static final ItemBuilder WET_DEATH_ITEM = new ItemBuilder(Material.LAPIS_BLOCK);
}
