// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED,
    BLACK;

    /** The data value of the dye item of this colour (wool counts the other way). */
    public byte getDyeData() {
        return (byte) (15 - ordinal());
    }
}
