package sv.file14.procosmetics.nms;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

/**
 * An entity that exists only on the clients it is shown to: its viewers (every player in its world
 * when none was added), less its anti-viewer. Its looks are set on its Bukkit view and reach the
 * viewers with the metadata and equipment packets; the version's subclass builds the packets.
 */
public abstract class AbstractNMSEntity {

    private final Set<UUID> viewers = new LinkedHashSet<>();
    private UUID antiViewer;
    private Location lastLocation;
    private Player leashHolder;
    protected ItemStack helmet;
    protected ItemStack hand;
    protected ItemStack chestplate;
    protected ItemStack leggings;
    protected ItemStack boots;

    protected abstract void setPosition(Location location);

    protected abstract void sendSpawn(Player viewer);

    protected abstract void sendDestroy(Player viewer);

    protected abstract void sendTeleport(Player viewer);

    protected abstract void sendMetadata(Player viewer);

    protected abstract void sendEquipment(Player viewer);

    protected abstract void sendLeash(Player viewer, Player holder);

    /**
     * The Bukkit view of the entity; it is in no world.
     */
    public abstract Entity getEntity();

    public void addViewer(Player player) {
        viewers.add(player.getUniqueId());
    }

    public void setAntiViewer(UUID antiViewer) {
        this.antiViewer = antiViewer;
    }

    public UUID getAntiViewer() {
        return antiViewer;
    }

    protected List<Player> getViewers() {
        List<Player> players = new ArrayList<>();
        if (lastLocation == null) return players;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == lastLocation.getWorld() && !player.getUniqueId().equals(antiViewer)
                    && (viewers.isEmpty() || viewers.contains(player.getUniqueId()))) {
                players.add(player);
            }
        }
        return players;
    }

    public void spawn(Location location) {
        lastLocation = location.clone();
        setPosition(location);
        for (Player viewer : getViewers()) {
            sendSpawn(viewer);
            sendMetadata(viewer);
            if (helmet != null) sendEquipment(viewer);
            if (leashHolder != null) sendLeash(viewer, leashHolder);
        }
    }

    public void spawn(Location location, Player viewer) {
        addViewer(viewer);
        spawn(location);
    }

    public void spawn(Location location, Player viewer, ItemStack helmet) {
        setHelmet(helmet);
        spawn(location, viewer);
    }

    public void despawn() {
        for (Player viewer : getViewers()) {
            sendDestroy(viewer);
        }
    }

    public void sendPositionRotationPacket(Location location) {
        lastLocation = location.clone();
        setPosition(location);
        for (Player viewer : getViewers()) {
            sendTeleport(viewer);
        }
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void sendMetadataPacket() {
        for (Player viewer : getViewers()) {
            sendMetadata(viewer);
        }
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setHand(ItemStack hand) {
        this.hand = hand;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    public void sendEntityEquipment() {
        for (Player viewer : getViewers()) {
            sendEquipment(viewer);
        }
    }

    public void setCustomName(String name) {
        getEntity().setCustomName(name);
        getEntity().setCustomNameVisible(true);
    }

    public void setInvisible() {
        if (getEntity() instanceof ArmorStand) {
            ((ArmorStand) getEntity()).setVisible(false);
        } else {
            ((LivingEntity) getEntity()).setInvisible(true);
        }
    }

    public void setBaby() {
        ((Ageable) getEntity()).setBaby();
    }

    public void setZombieBaby() {
        ((Zombie) getEntity()).setBaby(true);
    }

    public void setSlimeSize(int size) {
        ((Slime) getEntity()).setSize(size);
    }

    /**
     * Shows the entity leashed to the holder, from its spawn on.
     */
    public void setLeashHolder(Player holder) {
        this.leashHolder = holder;
    }

    public abstract void setSneaking(boolean sneaking);
}
