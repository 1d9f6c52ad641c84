package sv.file14.procosmetics.nms;

/**
 * The mobs the plug-in shows as packet entities, each with the server's name for it.
 */
public enum EntityType {

    ARMOR_STAND, BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDERMAN, GUARDIAN,
    HORSE, HORSE_DONKEY("DONKEY"), IRON_GOLEM, MAGMA_CUBE, MUSHROOM_COW, OCELOT,
    PIG, PIG_ZOMBIE("ZOMBIFIED_PIGLIN"), RABBIT, SHEEP, SKELETON, SLIME, SNOWMAN, SPIDER, SQUID, VILLAGER, WITCH,
    WITHER, WOLF, ZOMBIE;

    private final String bukkitName;

    EntityType() {
        this.bukkitName = name();
    }

    EntityType(String bukkitName) {
        this.bukkitName = bukkitName;
    }

    public org.bukkit.entity.EntityType getBukkitType() {
        return org.bukkit.entity.EntityType.valueOf(bukkitName);
    }
}
