// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.HandlerList;

/**
 * Not Cancellable here, unlike Bukkit's event, and it carries no bow or force.
 */
public class EntityShootBowEvent extends EntityEvent {
    private static final HandlerList handlers = new HandlerList();
    private final Entity projectile;

    public EntityShootBowEvent(LivingEntity entity, Entity projectile) {
        super(entity);
        this.projectile = projectile;
    }

    public Entity getProjectile() {
        return projectile;
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) entity;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
