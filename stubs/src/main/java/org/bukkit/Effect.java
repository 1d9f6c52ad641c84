// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit;

/** World effects, and on 1.8 the particles too. */
public enum Effect {
    ENDER_SIGNAL, TILE_BREAK, TILE_DUST, CLOUD, MAGIC_CRIT, LAVADRIP, WATERDRIP, FLYING_GLYPH, EXPLOSION_HUGE,
    EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, HEART, ITEM_BREAK, LAVA_POP, NOTE, PORTAL, COLOURED_DUST, SLIME,
    LARGE_SMOKE, SNOWBALL_BREAK, SNOW_SHOVEL, WITCH_MAGIC, VILLAGER_THUNDERCLOUD, HAPPY_VILLAGER, SPLASH
}
