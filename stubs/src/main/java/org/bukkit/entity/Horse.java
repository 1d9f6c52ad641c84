// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

public interface Horse extends ChestedHorse {
    void setColor(Color color);

    void setStyle(Style style);

    void setVariant(Variant variant);

    enum Color {
        WHITE, BROWN
    }

    enum Style {
        NONE, WHITE
    }

    enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE
    }
}
