package sv.file14.procosmetics;

import org.bukkit.Bukkit;

/**
 * The one server-version test: the running minor version (8 for 1.8.8) against a feature's versions.
 */
public class VersionCheck {

    private static final int minor = Integer.parseInt(Bukkit.getBukkitVersion().split("[.-]")[1]);

    /**
     * The server version, as far as the plug-in has code for it; UNSUPPORTED for any other.
     */
    public static final ServerVersion serverVersion = minor >= 8 && minor <= 16 ? ServerVersion.values()[minor - 8]
            : ServerVersion.UNSUPPORTED;

    /**
     * Whether the running server has the feature.
     */
    public static boolean isSupported(ConfigKey key) {
        return minor >= key.getSince() && minor <= key.getUntil();
    }

    /**
     * Whether the running server is no newer than the version the feature names.
     */
    public static boolean isAtMost(ConfigKey key) {
        return minor <= key.getSince();
    }
}
