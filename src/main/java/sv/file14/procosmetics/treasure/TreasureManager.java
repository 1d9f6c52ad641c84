/*
 * Reads the "treasures" config file once, at construction. Each key under "treasures" becomes a
 * Treasure with its price and an animation class chosen by name from ANIMATIONS. Each key under
 * "stations" becomes a TreasureLocation at whole-block coordinates in the named world. The lookups
 * then scan these two lists in file order, and this class adds nothing to them after the
 * constructor.
 */
package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

import sv.file14.procosmetics.ChestDropAnimation;
import sv.file14.procosmetics.ChestSmokeAnimation;
import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.EnderChestAnimation;
import sv.file14.procosmetics.TreasureAnimation;

/**
 * The treasures and the stations, read from the treasures settings.
 */
public class TreasureManager {

    /**
     * Maps the animation value written in the settings to its class; a value not listed here gives
     * null, which is passed on to Treasure as it is.
     */
    private static final Map<String, Class<? extends TreasureAnimation>> ANIMATIONS = new HashMap<>();

    static {
        ANIMATIONS.put("chest-drop", ChestDropAnimation.class);
        ANIMATIONS.put("chest-smoke", ChestSmokeAnimation.class);
        ANIMATIONS.put("ender-chest", EnderChestAnimation.class);
    }

    private final List<Treasure> treasures = new ArrayList<>();
    private final List<TreasureLocation> stations = new ArrayList<>();

    public TreasureManager(Core core) {
        ConfigFile config = core.getConfigManager().getConfig("treasures");
        // Both sections must be present: getConfigurationSection gives null for a missing path and
        // the loop would then throw. getKeys(false) takes only the direct children, one per
        // treasure.
        ConfigurationSection section = config.getConfigurationSection("treasures");
        for (String name : section.getKeys(false)) {
            treasures.add(new Treasure(name, section.getInt(name + ".price"),
                    ANIMATIONS.get(section.getString(name + ".animation"))));
        }
        section = config.getConfigurationSection("stations");
        for (String name : section.getKeys(false)) {
            // getWorld gives null for a world name the server has not loaded, and the Location
            // keeps that null world.
            stations.add(new TreasureLocation(new Location(core.getServer().getWorld(section.getString(name + ".world")),
                    section.getInt(name + ".x"), section.getInt(name + ".y"), section.getInt(name + ".z"))));
        }
    }

    public List<Treasure> getTreasures() {
        return treasures;
    }

    /**
     * The treasure of that name, in any case, or null.
     */
    public Treasure getTreasure(String name) {
        // The first match wins; a null name matches nothing, since equalsIgnoreCase(null) is
        // false.
        for (Treasure treasure : treasures) {
            if (treasure.getName().equalsIgnoreCase(name)) return treasure;
        }
        return null;
    }

    /**
     * The station whose block the location is in, or null.
     */
    public TreasureLocation getTreasureLocation(Location location) {
        for (TreasureLocation station : stations) {
            Location block = station.getLocation();
            // Worlds are compared by identity and positions by floored block coordinates, so a
            // click at 10.7, 64.2, -3.1 falls in block 10, 64, -4 and matches a station configured
            // there.
            if (block.getWorld() == location.getWorld() && block.getBlockX() == location.getBlockX()
                    && block.getBlockY() == location.getBlockY() && block.getBlockZ() == location.getBlockZ()) {
                return station;
            }
        }
        return null;
    }
}
