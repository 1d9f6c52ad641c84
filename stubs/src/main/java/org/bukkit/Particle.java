// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit;

/** The particles the plug-in's particle types name (the same names serve 1.9 to 1.16). */
public enum Particle {
    EXPLOSION_LARGE, EXPLOSION_HUGE, FIREWORKS_SPARK, WATER_SPLASH, WATER_DROP, CRIT_MAGIC, SMOKE_LARGE, SPELL_WITCH,
    DRIP_WATER, DRIP_LAVA, VILLAGER_ANGRY, VILLAGER_HAPPY, NOTE, PORTAL, ENCHANTMENT_TABLE, FLAME, LAVA, CLOUD,
    REDSTONE, SNOWBALL, SNOW_SHOVEL, SLIME, HEART, ITEM_CRACK, BLOCK_CRACK, BLOCK_DUST;

    /** The colour and size of a REDSTONE particle. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() {
            return color + " size " + size;
        }
    }
}
