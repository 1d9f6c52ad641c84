// Stand-in for SuperVanish and PremiumVanish, not the real plug-ins: only what the plug-in calls.
package de.myzelyam.api.vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class PlayerShowEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    public PlayerShowEvent(Player player) {
        super(player);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
