// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SoundCategory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

/** A connected player. The version's CraftPlayer extends it, so the plug-in's casts work. */
public class SPlayer extends SEntity implements Player {
    private final String name;
    /** The player's network channel; inbound packets written here pass the handlers the plug-in added. */
    public final EmbeddedChannel channel = new EmbeddedChannel();

    {
        // The server's own handler, last in the pipeline, takes every packet the client sends.
        channel.pipeline().addLast("packet_handler", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext context, Object packet) {
                StandIn.get().record("inbound", name + " -> " + packet, packet);
            }
        });
    }
    /** Every packet the plug-in sent to this player, in order. */
    public final List<Object> packets = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean online = true;
    private boolean op;
    private boolean sneaking;
    private final SInventory.Player inventory = new SInventory.Player(this);
    private boolean allowFlight;
    private boolean flying;
    public float walkSpeed = 0.2f;

    public SPlayer(String name, Location location) {
        super(EntityType.PLAYER, location,
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    /** Records a packet the plug-in sends to this player. */
    public void sendPacket(Object packet) {
        packets.add(packet);
        StandIn.get().record("packet", name + " <- " + packet, packet);
    }

    public void disconnect() {
        online = false;
        valid = false;
        channel.close();
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** A teleport of a player fires the teleport event first. */
    @Override
    public boolean teleport(Location to) {
        StandIn.get().plugins.callEvent(new PlayerTeleportEvent(this));
        return super.teleport(to);
    }

    public boolean isOnline() {
        return online;
    }

    public Player getPlayer() {
        return online ? this : null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The held item, air for an empty hand. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(inventory.heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        if (!flight) {
            flying = false;
        }
        StandIn.get().record("entity", name + " allowFlight=" + flight, this);
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
        StandIn.get().record("entity", name + " flying=" + value, this);
    }

    public void setWalkSpeed(float value) {
        walkSpeed = value;
        StandIn.get().record("entity", name + " walkSpeed=" + value, this);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        StandIn.get().record("sound", sound + " at " + location + " volume " + volume + " pitch " + pitch + " to " + name, this);
    }

    public void playSound(Location location, String sound, SoundCategory category, float volume, float pitch) {
        StandIn.get().record("sound", sound + " in " + category + " at " + location + " volume " + volume + " pitch " + pitch
                + " to " + name, this);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        StandIn.get().record("message", name + ": " + message, this);
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
