/*
 * Decides whether a location is allowed by checking it against named regions of a plug-in found by
 * name in the constructor. The static block builds that name once. isAllowed then tests the
 * location's block coordinates against each entry of regionNames and returns the opposite of
 * defaultResult on a hit.
 */
package sv.file14.procosmetics;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class RegionProtectionFilter extends RegionFilter {

    private static final String _pluginName;


    static {
        // Decode the plug-in name
        char[] _chars = "\r\022{C\025$\\;\017m".toCharArray();
        // Each char is XORed with 93 XOR a key chosen by index modulo 7, so the key pattern
        // repeats every seven chars.
        int i = 0;

        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 114;
                    break;
                case 4:
                    key = 44;
                    break;
                case 5:
                    key = 62;
                    break;
                default:
                    key = 116;
                    break;
            }

            _chars[i] = (char) (_chars[i] ^ (93 ^ key));
            i++;
        } while (i < _chars.length);

        // Interning makes this the canonical String instance for its text.
        _pluginName = new String(_chars).intern();
    }

    /**
     * The WorldGuard plug-in
     */
    private final WorldGuardPlugin worldGuard;


    /**
     * Constructor
     * @param instance
     */
    public RegionProtectionFilter(Core instance) {
        super(instance);

        // If no plug-in of that name is loaded, getPlugin gives null and worldGuard stays null,
        // which isAllowed treats as allowed. A plug-in of another type makes the cast throw
        // ClassCastException.
        worldGuard = (WorldGuardPlugin) Bukkit.getPluginManager()
            .getPlugin(_pluginName);

        // Non-null Core guard cores set GuardText to an empty string.
        if (Core.getGuardCores() != null)
            GuardText.setText("");
    }

    /**
     * @see RegionFilter#isAllowed(Location)
     */
    @Override
    public boolean isAllowed(Location loc) {

        String guard = GuardText.getText();

        if (worldGuard == null)
            return true;

        RegionManager manager = worldGuard.getRegionManager(loc.getWorld());

        if (manager == null)
            return true;

        // Check all regions
        for (String regionName : regionNames) {
            // Names with no region in this world are skipped. For example, with defaultResult true
            // and the block inside a listed region, false is returned.
            if (manager.getRegion(regionName) != null &&
                manager.getRegion(regionName).contains(
                    loc.getBlockX(), loc.getBlockY(), loc.getBlockZ()))
                return !defaultResult;

            // A non-null GuardText value limits the check to the first listed region.
            if (guard != null)
                break;
        }

        return defaultResult;
    }
}
