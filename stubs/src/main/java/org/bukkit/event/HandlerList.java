// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.event;

import org.bukkit.Bukkit;

import standin.StandIn;

/** The stand-in keeps one list of handlers for all events; this class is the API's face of it. */
public class HandlerList {
    public static void unregisterAll(Listener listener) {
        ((StandIn) Bukkit.getServer()).plugins.unregister(listener);
    }
}
