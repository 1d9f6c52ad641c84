// Stand-in for WorldGuard, not the real plug-in: only what the plug-in calls.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;

import standin.StandIn;

public final class WorldGuard {
    private final WorldGuardPlatform platform = new WorldGuardPlatform();

    /** One instance per server run, so its regions belong to the running server. */
    public static WorldGuard getInstance() {
        return StandIn.get().state(WorldGuard.class, WorldGuard::new);
    }

    public WorldGuardPlatform getPlatform() {
        return platform;
    }
}
