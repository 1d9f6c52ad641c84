// Stand-in for the Spigot server API, not the real server: only what the plug-in calls.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class EntityDismountEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();
    private final Entity dismounted;

    public EntityDismountEvent(Entity entity, Entity dismounted) {
        super(entity);
        this.dismounted = dismounted;
    }

    public Entity getDismounted() {
        return dismounted;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
