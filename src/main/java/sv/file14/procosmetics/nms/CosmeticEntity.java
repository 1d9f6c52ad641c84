package sv.file14.procosmetics.nms;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;

/**
 * An item entity that exists only in packets, shown to its viewers, for one server version.
 */
public abstract class CosmeticEntity {

    protected Object entity;
    protected Location location;
    protected final List<UUID> viewers = new CopyOnWriteArrayList<>();
    protected final Core plugin = Core.getInstance();

    public abstract void spawnAll();

    public abstract void spawnFor(Player player);

    public abstract void despawnAll();

    public abstract void despawnFor(Player player);

    /**
     * Despawns it for all after the seconds.
     */
    public abstract void removeLater(double seconds);

    public abstract Entity getEntity();

    /**
     * Stops showing it: its viewers are dropped, so a later despawn sends nothing more.
     */
    public void cancel() {
        viewers.clear();
    }
}
