/*
 * Implements the packet side of AbstractNMSEntity for v1_16_R3. The constructor builds a server
 * entity that is not added to any world, and each send method wraps it in a play-out packet
 * written straight to one viewer's connection. The base class decides who gets which packet and
 * when. setPosition and the setters change the entity's own fields, which the teleport, head and
 * metadata packets then read. setGuardianTarget, setHeadRotation and swingArm send at once, while
 * setStanding waits for the next metadata.
 */
package sv.file14.procosmetics.nms;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.server.v1_16_R3.EntityGuardian;
import net.minecraft.server.v1_16_R3.EntityHorseAbstract;
import net.minecraft.server.v1_16_R3.EntityLiving;
import net.minecraft.server.v1_16_R3.EntityTypes;
import net.minecraft.server.v1_16_R3.EnumItemSlot;
import net.minecraft.server.v1_16_R3.ItemStack;
import net.minecraft.server.v1_16_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_16_R3.PacketPlayOutAttachEntity;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_16_R3.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_16_R3.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_16_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * The packet entity for 1.16 servers.
 */
public class NMSEntityV1_16R3 extends AbstractNMSEntity {

    private final net.minecraft.server.v1_16_R3.Entity entity;

    public NMSEntityV1_16R3(World world, EntityType type) {
        // Resolves the server's entity type from the Bukkit type's name and creates an instance
        // for the world's handle, without spawning it.
        entity = EntityTypes.a(type.getBukkitType().getName()).get().a(((CraftWorld) world).getHandle());
        entity.setNoGravity(true);
    }

    private static PlayerConnection connection(Player player) {
        return ((CraftPlayer) player).getHandle().playerConnection;
    }

    @Override
    protected void setPosition(Location location) {
        entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        // The head yaw follows the body yaw on every move, so the head packet in sendTeleport
        // turns the head with the body.
        entity.setHeadRotation(location.getYaw());
    }

    @Override
    protected void sendSpawn(Player viewer) {
        // Living entities need the living spawn packet, and all others take the general one.
        connection(viewer).sendPacket(entity instanceof EntityLiving ? new PacketPlayOutSpawnEntityLiving((EntityLiving) entity)
                : new PacketPlayOutSpawnEntity(entity));
    }

    @Override
    protected void sendDestroy(Player viewer) {
        connection(viewer).sendPacket(new PacketPlayOutEntityDestroy(entity.getId()));
    }

    @Override
    protected void sendTeleport(Player viewer) {
        connection(viewer).sendPacket(new PacketPlayOutEntityTeleport(entity));
        // Angles go as bytes of 256 steps per turn: yaw 90 gives 64, and 180 gives 128, which the
        // cast wraps to -128 for the same angle.
        connection(viewer).sendPacket(new PacketPlayOutEntityHeadRotation(entity, (byte) (entity.getHeadRotation() * 256 / 360)));
    }

    @Override
    protected void sendMetadata(Player viewer) {
        // The true flag sends all data values, not only changed ones, so a viewer shown the entity
        // for the first time gets its full state.
        connection(viewer).sendPacket(new PacketPlayOutEntityMetadata(entity.getId(), entity.getDataWatcher(), true));
    }

    @Override
    protected void sendEquipment(Player viewer) {
        // Only filled slots are listed, so a null slot is left out of the packet.
        List<Pair<EnumItemSlot, ItemStack>> items = new ArrayList<>();
        if (helmet != null) items.add(Pair.of(EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(helmet)));
        if (hand != null) items.add(Pair.of(EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(hand)));
        if (chestplate != null) items.add(Pair.of(EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(chestplate)));
        if (leggings != null) items.add(Pair.of(EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(leggings)));
        if (boots != null) items.add(Pair.of(EnumItemSlot.FEET, CraftItemStack.asNMSCopy(boots)));
        connection(viewer).sendPacket(new PacketPlayOutEntityEquipment(entity.getId(), items));
    }

    @Override
    protected void sendLeash(Player viewer, Player holder) {
        // Attaches the entity to the holder's server player, so viewers draw a leash between them.
        connection(viewer).sendPacket(new PacketPlayOutAttachEntity(entity, ((CraftPlayer) holder).getHandle()));
    }

    @Override
    public void setSneaking(boolean sneaking) {
        entity.setSneaking(sneaking);
    }

    @Override
    public void setGuardianTarget(int entityId) {
        ((EntityGuardian) entity).setBeamTarget(entityId);
        // The beam target is entity data, so it reaches the current viewers through an immediate
        // metadata packet.
        sendMetadataPacket();
    }

    @Override
    public void setStanding(boolean standing) {
        ((EntityHorseAbstract) entity).setStanding(standing);
    }

    @Override
    public void setHeadRotation(float yaw, float pitch) {
        entity.setHeadRotation(yaw);
        // getViewers first spawns the entity for any viewer not yet shown it, then the head packet
        // goes to every current viewer.
        for (Player viewer : getViewers()) {
            connection(viewer).sendPacket(new PacketPlayOutEntityHeadRotation(entity, (byte) (yaw * 256 / 360)));
        }
    }

    @Override
    public void swingArm() {
        for (Player viewer : getViewers()) {
            connection(viewer).sendPacket(new PacketPlayOutAnimation(entity, 0));
        }
    }

    @Override
    public Entity getEntity() {
        // The Bukkit view wraps the same server entity, so changes made through it land in the
        // data the packets read.
        return entity.getBukkitEntity();
    }
}
