// Stand-in for CMI, not the real plug-in: only what the plug-in calls.
package com.Zrips.CMI.events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class CMIPlayerVanishEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    public CMIPlayerVanishEvent(Player player) {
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
