package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.Location;

/**
 * Whether cosmetics may be used at a location, by the regions the settings list: inside one of them
 * the answer is the opposite of the default (by default they forbid).
 */
public abstract class RegionFilter {

    protected final List<String> regionNames;
    protected final boolean defaultResult;

    public RegionFilter(Core core) {
        ConfigFile config = core.getConfigManager().getConfig("config");
        this.regionNames = config.getStringList("regions.names");
        this.defaultResult = !config.getBoolean("regions.allow-only-inside");
    }

    public abstract boolean isAllowed(Location location);
}
