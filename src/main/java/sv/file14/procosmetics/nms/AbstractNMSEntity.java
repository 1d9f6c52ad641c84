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
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * An entity that exists only on the clients it is shown to: its viewers (every player in its world
 * when none was added), less its anti-viewer. Its looks are set on its Bukkit view and reach the
 * viewers with the metadata and equipment packets; the version's subclass builds the packets. A
 * viewer it was not yet shown to, as one who joined after its spawn, gets it in full first.
 */
public abstract class AbstractNMSEntity {

    private final Set<UUID> viewers = new LinkedHashSet<>();
    private UUID antiViewer;
    private Set<Player> shown;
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
        if (shown == null) return players;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == lastLocation.getWorld() && !player.getUniqueId().equals(antiViewer)
                    && (viewers.isEmpty() || viewers.contains(player.getUniqueId()))) {
                players.add(player);
            }
        }
        shown.retainAll(players);
        for (Player viewer : players) {
            if (shown.add(viewer)) {
                sendSpawn(viewer);
                sendMetadata(viewer);
                if (helmet != null || hand != null || chestplate != null || leggings != null || boots != null) sendEquipment(viewer);
                if (leashHolder != null) sendLeash(viewer, leashHolder);
            }
        }
        return players;
    }

    public void spawn(Location location) {
        lastLocation = location.clone();
        setPosition(location);
        shown = new LinkedHashSet<>();
        getViewers();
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
        if (shown == null) return;
        for (Player viewer : shown) {
            if (viewer.isOnline()) sendDestroy(viewer);
        }
        shown = null;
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

    public void setHeadPose(EulerAngle pose) {
        ((ArmorStand) getEntity()).setHeadPose(pose);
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

    /**
     * Shows the creeper's fuse burning, from its next metadata on.
     */
    public void setCreeperIgnited() {
        ((Creeper) getEntity()).ignite();
    }

    /**
     * Shows the creeper charged or not; a change reaches the viewers at once.
     */
    public void setCreeperPowered(boolean powered) {
        if (isCreeperPowered() != powered) {
            ((Creeper) getEntity()).setPowered(powered);
            sendMetadataPacket();
        }
    }

    public boolean isCreeperPowered() {
        return ((Creeper) getEntity()).isPowered();
    }

    public void setElderGuardian() {
        ((Guardian) getEntity()).setElder(true);
    }

    /**
     * Aims the guardian's beam at the entity, or stops it for 0; the viewers see it at once.
     */
    public abstract void setGuardianTarget(int entityId);

    /**
     * Rears the horse up or lets it stand on four legs, from its next metadata on.
     */
    public abstract void setStanding(boolean standing);

    /**
     * Turns the head to the yaw; the head's pitch is the entity's, which the position packet carries.
     */
    public abstract void setHeadRotation(float yaw, float pitch);

    /**
     * Shows the entity swinging its arm.
     */
    public abstract void swingArm();

    /**
     * Walks the entity a step toward the player, to two and a half blocks from them; from ten
     * blocks away, or from another world, it is put by them.
     */
    public void follow(Player player) {
        Location from = getEntity().getLocation();
        Location to = player.getLocation();
        if (from.getWorld() != to.getWorld() || from.distanceSquared(to) > 100) {
            sendPositionRotationPacket(to);
            return;
        }
        Vector way = to.toVector().subtract(from.toVector());
        double distance = way.length();
        if (distance > 2.5) {
            from.setDirection(way);
            sendPositionRotationPacket(from.add(way.multiply(Math.min(0.3, distance - 2.5) / distance)));
        }
    }

    public void setSilent() {
        getEntity().setSilent(true);
    }

    public void setNoAI(boolean noAI) {
        ((LivingEntity) getEntity()).setAI(!noAI);
    }

    public void move(Vector motion) {
        getEntity().setVelocity(motion);
    }

    public void setYaw(float yaw) {
        getEntity().setRotation(yaw, getEntity().getLocation().getPitch());
    }

    public void setPitch(float pitch) {
        getEntity().setRotation(getEntity().getLocation().getYaw(), pitch);
    }

    // The server API has no setter for these three; an entity collides by default, and one that
    // cannot be hurt shows no hurt time.
    public void setNoClip(boolean noClip) {
    }

    public void setBoundingBox(BoundingBox boundingBox) {
    }

    public void setHurtTicks(int ticks) {
    }

    public void destroy() {
        despawn();
    }
}
