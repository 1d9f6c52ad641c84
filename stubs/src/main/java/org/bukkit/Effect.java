// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL,
    // The 1.8 particle effects the particle effects play.
    CLOUD, COLOURED_DUST, FIREWORKS_SPARK, FLAME, FLYING_GLYPH, HAPPY_VILLAGER, HEART, ITEM_BREAK, LARGE_SMOKE, LAVA_POP,
    MAGIC_CRIT, NOTE, SNOW_SHOVEL, SPLASH, WATERDRIP, WITCH_MAGIC
}
