/*
 * Lists the particle kinds. Each constant's own name is the particle name used from 1.9 on, and it
 * also keeps the older effect name that a renderer for 1.8 can look up. DRIP_WATER and WATER_DROP
 * share the same legacy name, WATERDRIP.
 */
package sv.file14.procosmetics.util.particle;

/**
 * The particles the cosmetics show, named as the server's particle list names them from 1.9 on;
 * each also knows its 1.8 effect name.
 */
public enum ParticleType {

    BLOCK_CRACK("TILE_BREAK"),
    BLOCK_DUST("TILE_DUST"),
    CLOUD("CLOUD"),
    CRIT_MAGIC("MAGIC_CRIT"),
    DRIP_LAVA("LAVADRIP"),
    DRIP_WATER("WATERDRIP"),
    ENCHANTMENT_TABLE("FLYING_GLYPH"),
    EXPLOSION_HUGE("EXPLOSION_HUGE"),
    EXPLOSION_LARGE("EXPLOSION_LARGE"),
    FIREWORKS_SPARK("FIREWORKS_SPARK"),
    FLAME("FLAME"),
    HEART("HEART"),
    ITEM_CRACK("ITEM_BREAK"),
    LAVA("LAVA_POP"),
    NOTE("NOTE"),
    PORTAL("PORTAL"),
    REDSTONE("COLOURED_DUST"),
    SLIME("SLIME"),
    SMOKE_LARGE("LARGE_SMOKE"),
    SNOWBALL("SNOWBALL_BREAK"),
    SNOW_SHOVEL("SNOW_SHOVEL"),
    SPELL_WITCH("WITCH_MAGIC"),
    VILLAGER_ANGRY("VILLAGER_THUNDERCLOUD"),
    VILLAGER_HAPPY("HAPPY_VILLAGER"),
    WATER_DROP("WATERDRIP"),
    WATER_SPLASH("SPLASH");

    private final String legacyName;

    ParticleType(String legacyName) {
        this.legacyName = legacyName;
    }

    public String getLegacyName() {
        return legacyName;
    }
}
