// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

/** One enum for the names every served version uses; each type names the interface its entities are served as. */
public enum EntityType {
    PLAYER(Player.class), DROPPED_ITEM(Item.class), ARMOR_STAND(ArmorStand.class), FALLING_BLOCK(FallingBlock.class),
    ITEM_FRAME(ItemFrame.class), SNOWBALL(Snowball.class), ARROW(Arrow.class), FISHING_HOOK(FishHook.class),
    HORSE(Horse.class), MULE(Mule.class), DONKEY(Donkey.class), ZOMBIE_HORSE(ZombieHorse.class),
    SKELETON_HORSE(SkeletonHorse.class), SHEEP(Sheep.class), ZOMBIE(Zombie.class), ZOMBIE_VILLAGER(Zombie.class),
    VILLAGER(Villager.class), SLIME(Slime.class), MAGMA_CUBE(MagmaCube.class), MINECART(Entity.class),
    BOAT(Entity.class), IRON_GOLEM(LivingEntity.class), COW(Ageable.class), MUSHROOM_COW(Ageable.class),
    CAVE_SPIDER(LivingEntity.class), RABBIT(Ageable.class), OCELOT(Ageable.class), PIG(Ageable.class),
    WOLF(Ageable.class), SILVERFISH(LivingEntity.class), ENDER_DRAGON(LivingEntity.class),
    SNOWMAN(LivingEntity.class), PIG_ZOMBIE(LivingEntity.class), BAT(LivingEntity.class), BLAZE(LivingEntity.class),
    CHICKEN(Ageable.class), CREEPER(Creeper.class), GUARDIAN(Guardian.class),
    ENDERMAN(LivingEntity.class), SKELETON(LivingEntity.class), SPIDER(LivingEntity.class), SQUID(LivingEntity.class),
    WITCH(LivingEntity.class), WITHER(LivingEntity.class), ZOMBIFIED_PIGLIN(LivingEntity.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    /** The entity's key, as in "armor_stand". */
    public String getName() {
        return name().toLowerCase();
    }

    public static EntityType fromClass(Class<?> clazz) {
        for (EntityType type : values()) {
            if (type.clazz == clazz) {
                return type;
            }
        }
        return null;
    }
}
