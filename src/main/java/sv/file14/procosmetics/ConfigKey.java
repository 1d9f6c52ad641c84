package sv.file14.procosmetics;

/**
 * Server features by the minor version where they appeared (and, for one that went away, the last
 * version that had it).
 */
public enum ConfigKey {

    LEGACY_PARTICLES(8),
    LEASH_OFFSET(9),
    NEW_HORSE_MODEL(9),
    NEW_SOUNDS(9),
    DONKEY_CHEST(8, 10),
    DONKEY_HORSE(11),
    MULE_MOUNT(11),
    SEPARATE_HORSE_TYPES(11),
    ZOMBIE_VILLAGER(11),
    VARIANT(11),
    UNBREAKABLE_META(11),
    SOUND_CATEGORY(11),
    HOOK_ACCESSOR(8, 12),
    FLATTENING(13),
    USE_MODERN_LOOKUP(17);

    private final int since;
    private final int until;

    ConfigKey(int since) {
        this(since, Integer.MAX_VALUE);
    }

    ConfigKey(int since, int until) {
        this.since = since;
        this.until = until;
    }

    public int getSince() {
        return since;
    }

    public int getUntil() {
        return until;
    }
}
