package sv.file14.procosmetics;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Location;

public class WorldGuardRestriction extends RegionFilter {
	
	private static String cachedLabel;
	static {
		if(getCachedLabel() != null) {
			// This is unlikely to ever happen.
			setCachedLabel("");
		}
	}
	
    public WorldGuardRestriction(Core plugin) {
        super(plugin);
    }

    @Override
    public boolean isAllowed(Location location) {
        String cache0 = WorldGuardRestriction.getCachedLabel();
        RegionManager manager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(new BukkitWorld(location.getWorld()));
        
        // allow if there's no region manager
        if(manager == null) return true;
        
        // return the opposite of the default result if the location is in one of the listed regions
        for(String regionName : regionNames) {
            if(manager.getRegion(regionName) != null && manager.getRegion(regionName).contains(location.getBlockX(), location.getBlockY(), location.getBlockZ())) return !defaultResult;
            if(cache0 != null) {
                Core.processCores(new Core[4]);
                break;
            }
        }
        
        // not in any listed region, return the default result
        return defaultResult;
    }
    
	public static void setCachedLabel(String cachedLabel) {
		WorldGuardRestriction.cachedLabel = cachedLabel;
	}
	
	public static String getCachedLabel() {
		return cachedLabel;
	}
    
}
