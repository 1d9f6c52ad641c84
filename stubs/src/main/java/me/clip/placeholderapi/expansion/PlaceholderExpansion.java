// Stand-in for PlaceholderAPI, not the real plug-in: only what the plug-in calls.
package me.clip.placeholderapi.expansion;

import org.bukkit.entity.Player;

import me.clip.placeholderapi.PlaceholderAPI;
import standin.StandIn;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String onPlaceholderRequest(Player player, String params);

    public boolean register() {
        PlaceholderAPI.Expansions expansions = StandIn.get().state(PlaceholderAPI.Expansions.class,
                PlaceholderAPI.Expansions::new);
        return expansions.byId.putIfAbsent(getIdentifier().toLowerCase(), this) == null;
    }
}
