/*
 * Maps each cosmetic sound to the Bukkit Sound constant for the running server. The first play
 * picks one of the constant's names by version through VersionCheck and looks it up once. Later
 * calls reuse that result. A name the server's Sound enum lacks is kept as null, and then play
 * does nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;

/**
 * The sounds the cosmetics play, by their name on 1.8 and from 1.9 on (and where it changed again,
 * from 1.13 on). A sound the server lacks plays nothing.
 */
public enum SoundEffects {

    BAT_SOUND("BAT_IDLE", "ENTITY_BAT_AMBIENT"),
    BLAZE_SOUND("BLAZE_BREATH", "ENTITY_BLAZE_AMBIENT"),
    CAT_SOUND("CAT_MEOW", "ENTITY_CAT_AMBIENT"),
    CHICKEN_SOUND("CHICKEN_IDLE", "ENTITY_CHICKEN_AMBIENT"),
    DOG_BARK("WOLF_BARK", "ENTITY_WOLF_AMBIENT"),
    DONKEY_NEIGH("DONKEY_ANGRY", "ENTITY_DONKEY_ANGRY"),
    /**
     * A third name is given where the name used with FLATTENING differs from the one used with
     * NEW_SOUNDS. Here that is ENTITY_ENDERMAN_AMBIENT against ENTITY_ENDERMEN_AMBIENT.
     */
    ENDERMAN_SOUND("ENDERMAN_IDLE", "ENTITY_ENDERMEN_AMBIENT", "ENTITY_ENDERMAN_AMBIENT"),
    EXPLOSION("EXPLODE", "ENTITY_GENERIC_EXPLODE"),
    FUSE("FUSE", "ENTITY_CREEPER_PRIMED"),
    GUARDIAN_BLAST("GUARDIAN_HIT", "ENTITY_GUARDIAN_ATTACK"),
    IRON_GOLEM_SOUND("IRONGOLEM_HIT", "ENTITY_IRONGOLEM_ATTACK", "ENTITY_IRON_GOLEM_ATTACK"),
    MAGMA_CUBE_SOUND("MAGMACUBE_JUMP", "ENTITY_MAGMACUBE_JUMP", "ENTITY_MAGMA_CUBE_JUMP"),
    MUSHROOM_COW_SOUND("COW_IDLE", "ENTITY_COW_AMBIENT"),
    PIGMAN_SOUND("ZOMBIE_PIG_ANGRY", "ENTITY_ZOMBIE_PIG_ANGRY", "ENTITY_ZOMBIFIED_PIGLIN_ANGRY"),
    PIG_SOUND("PIG_IDLE", "ENTITY_PIG_AMBIENT"),
    PLACE("DIG_GRASS", "BLOCK_GRASS_PLACE"),
    /**
     * The same name in both slots means that name is looked up on every version, the legacy case
     * included.
     */
    RABBIT_SOUND("ENTITY_RABBIT_AMBIENT", "ENTITY_RABBIT_AMBIENT"),
    SHEEP_SOUND("SHEEP_IDLE", "ENTITY_SHEEP_AMBIENT"),
    SKELETON_SOUND("SKELETON_IDLE", "ENTITY_SKELETON_AMBIENT"),
    SLIME_HIT_SOUND("SLIME_ATTACK", "ENTITY_SLIME_ATTACK"),
    SLIME_JUMP_SOUND("SLIME_WALK", "ENTITY_SLIME_JUMP"),
    SLIME_LAUNCH("SLIME_WALK2", "ENTITY_SLIME_SQUISH"),
    SNOWBALL_THROW_SOUND("SHOOT_ARROW", "ENTITY_SNOWBALL_THROW"),
    SPIDER_SOUND("SPIDER_IDLE", "ENTITY_SPIDER_AMBIENT"),
    SQUID_SOUND("ENTITY_SQUID_AMBIENT", "ENTITY_SQUID_AMBIENT"),
    VILLAGER_SOUND("VILLAGER_IDLE", "ENTITY_VILLAGER_AMBIENT"),
    WITCH_SOUND("ENTITY_WITCH_AMBIENT", "ENTITY_WITCH_AMBIENT"),
    WITHER_SOUND("WITHER_IDLE", "ENTITY_WITHER_AMBIENT"),
    ZOMBIE_SOUND("ZOMBIE_IDLE", "ENTITY_ZOMBIE_AMBIENT"),
    TREASURE_SPIN("NOTE_PLING", "BLOCK_NOTE_PLING", "BLOCK_NOTE_BLOCK_PLING");

    private final String legacyName;
    private final String name;
    private final String flattenedName;
    private Sound sound;
    private boolean resolved;

    /**
     * With two names, the newer one also serves as the flattened name.
     */
    SoundEffects(String legacyName, String name) {
        this(legacyName, name, name);
    }

    SoundEffects(String legacyName, String name, String flattenedName) {
        this.legacyName = legacyName;
        this.name = name;
        this.flattenedName = flattenedName;
    }

    /**
     * The version tests run in order: FLATTENING picks the third name, then NEW_SOUNDS the second,
     * and otherwise the first. resolved is set before the lookup. So when valueOf throws
     * IllegalArgumentException for an unknown name, the null result is cached and the lookup is
     * not retried.
     */
    private Sound getSound() {
        if (!resolved) {
            resolved = true;
            String soundName = VersionCheck.isSupported(ConfigKey.FLATTENING) ? flattenedName
                    : VersionCheck.isSupported(ConfigKey.NEW_SOUNDS) ? name : legacyName;
            try {
                sound = Sound.valueOf(soundName);
            } catch (IllegalArgumentException e) {
                sound = null;
            }
        }
        return sound;
    }

    /**
     * The second getSound call returns the cached value.
     */
    public void play(Location location, float volume, float pitch) {
        if (getSound() != null) location.getWorld().playSound(location, getSound(), volume, pitch);
    }

    public void play(Entity entity, float volume, float pitch) {
        play(entity.getLocation(), volume, pitch);
    }
}
