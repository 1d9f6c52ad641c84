// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * Unlike Bukkit's event, this one is not Cancellable and carries no caught entity.
 */
public class PlayerFishEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final FishHook hook;
    private final State state;

    public PlayerFishEvent(Player player, FishHook hook, State state) {
        super(player);
        this.hook = hook;
        this.state = state;
    }

    public FishHook getHook() {
        return hook;
    }

    public State getState() {
        return state;
    }

    public enum State {
        FISHING, FAILED_ATTEMPT, REEL_IN, IN_GROUND
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
