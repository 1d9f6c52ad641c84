/*
 * Holds the item builders that menus and cosmetics draw their items from, each created once as a
 * public static constant when the class loads and shared by every caller that reads the field. It
 * also has one method that builds a new dyed helmet on each call. Several constants use the same
 * material but are still separate objects. For example, KITTEN and ANIMAL_HAND_ITEM are both cod,
 * and CAVE_SPIDER_ITEM and SPIDER_ITEM are both spider eyes.
 */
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

    /**
     * Back and Next use the same arrow material, count and data byte, so the menus tell them apart
     * only by their yellow display names.
     */
    public static final ItemBuilder BACK_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Back");
    public static final ItemBuilder NEXT_BUTTON = new ItemBuilder(Material.ARROW, 1, (byte) 0, ChatColor.YELLOW + "Next");
    /**
     * The pet and mount builders below are grouped by the comments above them; the group a builder
     * sits in does not change how it behaves.
     */
    public static final ItemBuilder PARTY_TIME = new ItemBuilder(Material.CAKE);

    // Pets: their drops and looks.
    public static final ItemBuilder CALF = new ItemBuilder(Material.MILK_BUCKET);
    public static final ItemBuilder CAVE_SPIDER_ITEM = new ItemBuilder(Material.SPIDER_EYE);
    public static final ItemBuilder KITTEN = new ItemBuilder(Material.COD);
    public static final ItemBuilder MUSHROOM_CALF = new ItemBuilder(Material.RED_MUSHROOM);
    public static final ItemBuilder PIGGY = new ItemBuilder(Material.PORKCHOP);
    /**
     * setLeatherArmorColor returns a builder that can be stored here, so the dye is fixed once at
     * class load. Every reader of ELF_HELMET gets the same green helmet builder, and SANTA_HELMET
     * works the same way in red.
     */
    public static final ItemBuilder ELF_HELMET = new ItemBuilder(Material.LEATHER_HELMET).setLeatherArmorColor(Color.GREEN);
    public static final ItemBuilder ELF_ITEM = new ItemBuilder(Material.COOKIE);
    public static final ItemBuilder ELF_DROP_ONE = new ItemBuilder(Material.COOKIE);
    public static final ItemBuilder ELF_DROP_TWO = new ItemBuilder(Material.GOLD_NUGGET);
    public static final ItemBuilder SANTA_HELMET = new ItemBuilder(Material.LEATHER_HELMET).setLeatherArmorColor(Color.RED);
    public static final ItemBuilder SANTA_ITEM = new ItemBuilder(Material.CHEST);

    // Mounts: the blocks of their trails.
    public static final ItemBuilder MULE_TRAIL = new ItemBuilder(Material.DIRT);
    public static final ItemBuilder MULE_TRAIL_ALT = new ItemBuilder(Material.COARSE_DIRT);
    public static final ItemBuilder WARHORSE_TRAIL = new ItemBuilder(Material.SOUL_SAND);
    public static final ItemBuilder INFERNAL_FLOOR = new ItemBuilder(Material.NETHERRACK);
    public static final ItemBuilder INFERNAL_FLOOR_ACCENT = new ItemBuilder(Material.MAGMA_BLOCK);
    public static final ItemBuilder LOVELY_FLOOR = new ItemBuilder(Material.PINK_WOOL);
    public static final ItemBuilder LOVELY_FLOOR_ACCENT = new ItemBuilder(Material.MAGENTA_WOOL);
    public static final ItemBuilder LOVELY_FLOOR_HIGHLIGHT = new ItemBuilder(Material.RED_WOOL);
    public static final ItemBuilder UNICORN_FLOOR = new ItemBuilder(Material.QUARTZ_BLOCK);
    public static final ItemBuilder UNICORN_FLOOR_ACCENT = new ItemBuilder(Material.SNOW_BLOCK);
    /**
     * The three candy-cane builders give three block colours. CANDY_CANE_SECONDARY is snow block,
     * the same material as UNICORN_FLOOR_ACCENT, but it is a separate object.
     */
    public static final ItemBuilder CANDY_CANE_PRIMARY = new ItemBuilder(Material.REDSTONE_BLOCK);
    public static final ItemBuilder CANDY_CANE_SECONDARY = new ItemBuilder(Material.SNOW_BLOCK);
    public static final ItemBuilder CANDY_CANE_ACCENT = new ItemBuilder(Material.EMERALD_BLOCK);
    public static final ItemBuilder CONFETTI = new ItemBuilder(Material.PAPER);
    public static final ItemBuilder WET_DEATH_ITEM = new ItemBuilder(Material.LAPIS_BLOCK);
    public static final ItemBuilder ANIMAL_HAND_ITEM = new ItemBuilder(Material.COD);
    public static final ItemBuilder BUNNY_HAND_ITEM = new ItemBuilder(Material.CARROT);
    public static final ItemBuilder DWARF_HAND_ITEM = new ItemBuilder(Material.IRON_PICKAXE);
    public static final ItemBuilder IRON_GOLEM_HAND_ITEM = new ItemBuilder(Material.POPPY);
    public static final ItemBuilder SNOWBALL = new ItemBuilder(Material.SNOWBALL);
    public static final ItemBuilder SPIDER_ITEM = new ItemBuilder(Material.SPIDER_EYE);
    public static final ItemBuilder STITCH_ITEM = new ItemBuilder(Material.LAPIS_LAZULI);
    public static final ItemBuilder STITCH_DUST = new ItemBuilder(Material.LAPIS_BLOCK);
    public static final ItemBuilder TIKI_DUST = new ItemBuilder(Material.OAK_PLANKS);
    public static final ItemBuilder WOOL_ITEM = new ItemBuilder(Material.WHITE_WOOL);
    /**
     * The disco balloon's helmet, dyed a new random colour each time.
     */
    public static ItemStack getDiscoItem() {
        // This builds a fresh builder on every call, unlike the static fields, so each call gets
        // its own helmet. Its colour comes from three separate random values for red, green and
        // blue.
        return new ItemBuilder(Material.LEATHER_HELMET).setLeatherArmorColor(Color.fromRGB(RandomUtil.randomInt(0, 256),
                RandomUtil.randomInt(0, 256), RandomUtil.randomInt(0, 256))).toItemStack();
    }
}
