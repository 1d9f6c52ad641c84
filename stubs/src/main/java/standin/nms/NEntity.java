// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

import standin.SEntity;
import standin.StandIn;

/** A server entity that lives only in packets: its id, place, motion and data watcher; so far only dropped items. */
public abstract class NEntity {
    public final int id;
    protected final NDataWatcher watcher;
    protected Location location;
    public double motX;
    public double motY;
    public double motZ;
    private NItemStack item;
    private Entity bukkit;

    protected NEntity(NWorld world, double x, double y, double z, NDataWatcher watcher) {
        this(StandIn.get().nextEntityId(), watcher);
        this.location = new Location(world.world, x, y, z);
    }

    /** A mob of the Bukkit type, at the world's origin until placed. */
    protected NEntity(NWorld world, EntityType type, NDataWatcher watcher) {
        this(StandIn.get().nextEntityId(), watcher);
        this.location = new Location(world.world, 0, 0, 0);
        this.bukkit = SEntity.detached(id, type, location);
        watcher.view = bukkit;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        location = new Location(location.getWorld(), x, y, z, yaw, pitch);
        if (bukkit != null) {
            SEntity.of(bukkit).moveTo(location);
        }
    }

    public void setHeadRotation(float yaw) {
        watcher.values.put("headYaw", yaw);
    }

    public float getHeadRotation() {
        return (Float) watcher.values.getOrDefault("headYaw", location.getYaw());
    }

    public void setNoGravity(boolean noGravity) {
        watcher.values.put("noGravity", noGravity);
    }

    public void setSneaking(boolean sneaking) {
        watcher.values.put("sneaking", sneaking);
    }

    public Location getLocation() {
        return location.clone();
    }

    protected NEntity(int id, NDataWatcher watcher) {
        this.id = id;
        this.watcher = watcher;
    }

    protected void setItem(NItemStack stack) {
        item = stack;
        watcher.values.put("item", stack);
    }

    public int getId() {
        return id;
    }

    /** The Bukkit face of this entity; it is not in the world, as the entity exists only in packets. */
    public Entity getBukkitEntity() {
        if (bukkit == null) {
            bukkit = SEntity.detached(id, EntityType.DROPPED_ITEM, location, "itemStack", item.bukkit.clone());
        }
        return bukkit;
    }

    @Override
    public String toString() {
        return item != null ? "ITEM at " + location + " " + item
                : (bukkit != null ? bukkit.getType().toString() : getClass().getSimpleName()) + " at " + location;
    }
}
