package sv.file14.procosmetics;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * The items the menus and cosmetics show.
 */
public class CosmeticItems {

    public static final ItemBuilder BACK_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Back");
    public static final ItemBuilder NEXT_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Next");
    public static final ItemBuilder ANIMAL_HAND_ITEM = new ItemBuilder(Material.COD);
    public static final ItemBuilder BUNNY_HAND_ITEM = new ItemBuilder(Material.CARROT);
    public static final ItemBuilder DWARF_HAND_ITEM = new ItemBuilder(Material.IRON_PICKAXE);
    public static final ItemBuilder IRON_GOLEM_HAND_ITEM = new ItemBuilder(Material.POPPY);
    public static final ItemBuilder SANTA_HAT = new ItemBuilder(Material.LEATHER_HELMET).setLeatherArmorColor(Color.RED);
    public static final ItemBuilder SNOWBALL = new ItemBuilder(Material.SNOWBALL);
    public static final ItemBuilder SPIDER_ITEM = new ItemBuilder(Material.SPIDER_EYE);
    public static final ItemBuilder STITCH_ITEM = new ItemBuilder(Material.LAPIS_LAZULI);
    public static final ItemBuilder STITCH_DUST = new ItemBuilder(Material.LAPIS_BLOCK);
    public static final ItemBuilder TIKI_DUST = new ItemBuilder(Material.OAK_PLANKS);
    public static final ItemBuilder WOOL_ITEM = new ItemBuilder(Material.WHITE_WOOL);
    /**
     * The disco balloon's helmet: each time it is taken it is dyed a new random colour.
     */
    public static final ItemBuilder DISCO_ITEM = new ItemBuilder(Material.LEATHER_HELMET) {
        @Override
        public ItemStack toItemStack() {
            setLeatherArmorColor(Color.fromRGB(RandomUtil.randomInt(0, 256), RandomUtil.randomInt(0, 256),
                    RandomUtil.randomInt(0, 256)));
            return super.toItemStack();
        }
    };
}
