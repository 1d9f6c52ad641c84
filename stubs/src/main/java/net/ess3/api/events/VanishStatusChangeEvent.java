// Stand-in for Essentials, not the real plug-in: only what the plug-in calls.
package net.ess3.api.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import net.ess3.api.IUser;

public class VanishStatusChangeEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final IUser affected;
    private final boolean value;

    public VanishStatusChangeEvent(IUser affected, boolean value) {
        this.affected = affected;
        this.value = value;
    }

    public IUser getAffected() {
        return affected;
    }

    /** Whether the player becomes vanished. */
    public boolean getValue() {
        return value;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
