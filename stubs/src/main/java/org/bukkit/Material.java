// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit;

public enum Material {
    AIR(true), STONE(true), GRASS(true), DIRT(true), COBBLESTONE(true), MOSSY_COBBLESTONE(true), CHEST(true),
    ENDER_CHEST(true), LADDER(true), TNT(true), DEAD_BUSH(true), RED_MUSHROOM(true), SUGAR_CANE(true),
    NETHERRACK(true), PACKED_ICE(true), SNOW_BLOCK(true), SLIME_BLOCK(true), QUARTZ_BLOCK(true), LAPIS_BLOCK(true),
    REDSTONE_BLOCK(true), EMERALD_BLOCK(true),
    BLAZE_POWDER(false), BLAZE_ROD(false), BONE(false), BOW(false), EGG(false), EMERALD(false), ENDER_PEARL(false),
    FEATHER(false), LEATHER_CHESTPLATE(false), LEATHER_LEGGINGS(false), LEATHER_BOOTS(false), MAP(false),
    MILK_BUCKET(false), NETHER_STAR(false), POTION(false), REDSTONE(false), ROTTEN_FLESH(false), SADDLE(false),
    SLIME_BALL(false), ARROW(false), STRING(false), PAPER(false), FISHING_ROD(false), ARMOR_STAND(false),
    JUKEBOX(true), NAME_TAG(false), PLAYER_HEAD(false), SKULL_ITEM(false), CAKE(true), BAT_SPAWN_EGG(false),
    CARROT(false), COD(false), SPIDER_EYE(false), PRISMARINE_SHARD(false), IRON_INGOT(false), MAGMA_CREAM(false),
    GOLD_NUGGET(false), INK_SAC(false), WHITE_WOOL(true), COARSE_DIRT(true), SOUL_SAND(true), MAGMA_BLOCK(true),
    IRON_BLOCK(true), PINK_WOOL(true), MAGENTA_WOOL(true), RED_WOOL(true), LEATHER(false), COOKIE(false),
    PORKCHOP(false), LEATHER_HELMET(false), MINECART(false), OAK_BOAT(false), IRON_PICKAXE(false), POPPY(true),
    SNOWBALL(false), LAPIS_LAZULI(false), OAK_PLANKS(true), GLASS(true), BROWN_WOOL(true), HAY_BLOCK(true),
    LIGHT_BLUE_WOOL(true), GRAY_WOOL(true), BLACK_WOOL(true), ORANGE_WOOL(true), SKELETON_SKULL(true),
    CARVED_PUMPKIN(true), BLUE_WOOL(true), OAK_LOG(true), TURTLE_HELMET(false), LIME_WOOL(true);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }

    /** The legacy numeric id; the stand-in numbers the materials in order. */
    @Deprecated
    public int getId() {
        return ordinal();
    }

    public org.bukkit.block.data.BlockData createBlockData() {
        return standin.SWorld.blockData(this);
    }

    /**
     * Every material flagged as a block is solid except the five named, so POPPY counts as solid
     * here, though Bukkit's fixed list says it is not.
     */
    public boolean isSolid() {
        return block && this != AIR && this != LADDER && this != DEAD_BUSH && this != RED_MUSHROOM
                && this != SUGAR_CANE;
    }
}
