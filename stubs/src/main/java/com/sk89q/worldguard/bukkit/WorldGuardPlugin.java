// Stand-in for WorldGuard, not the real plug-in: only what the plug-in calls.
package com.sk89q.worldguard.bukkit;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;

/** The plug-in as version 6 served it: regions are asked of the plug-in (the same regions as version 7 keeps). */
public class WorldGuardPlugin extends JavaPlugin {
    public RegionManager getRegionManager(World world) {
        return WorldGuard.getInstance().getPlatform().getRegionContainer().get(new BukkitWorld(world));
    }
}
