// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

/**
 * Declares only part of Bukkit's Entity interface; members such as getFireTicks and setFireTicks
 * are absent.
 */
public interface Entity extends Metadatable, CommandSender {
    int getEntityId();

    void setSilent(boolean silent);

    UUID getUniqueId();

    EntityType getType();

    Location getLocation();

    void setRotation(float yaw, float pitch);

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    void remove();

    boolean isValid();

    boolean isDead();

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    List<Entity> getPassengers();

    boolean addPassenger(Entity passenger);

    boolean removePassenger(Entity passenger);

    Entity getPassenger();

    boolean setPassenger(Entity passenger);

    boolean eject();

    Entity getVehicle();

    boolean isInsideVehicle();

    boolean leaveVehicle();

    void setVelocity(Vector velocity);

    Vector getVelocity();

    boolean isOnGround();

    List<Entity> getNearbyEntities(double x, double y, double z);

    void playEffect(EntityEffect effect);
}
