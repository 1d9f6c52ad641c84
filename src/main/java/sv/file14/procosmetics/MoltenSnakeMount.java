/*
 * Magma-cube mount trailed by a chain of 20 netherrack-headed armor stands. Equipping spawns the
 * chain behind the player. Each update steers the cube, by the rider's view when ridden or by
 * following otherwise. It then shifts every segment into the spot the one ahead held, so the body
 * traces the cube's path. Unequipping destroys the cube and despawns the chain.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.MagmaCube;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.NMSEntityFactory;
import sv.file14.procosmetics.user.User;

public class MoltenSnakeMount extends AbstractMount {

    /**
     * Body segments ordered from head to tail; rebuilt on every equip.
     */
    private final List<AbstractNMSEntity> segments;
    private Location previousLocation;
    private float yaw;
    private float pitch;

    public MoltenSnakeMount(Core main, User user) {
        super(main, user, AbstractMountType.MOLTEN_SNAKE);
        segments = new ArrayList<>();
    }

    @Override
    public void onMountEquip() {
        ((MagmaCube) entity).setSize(2);
        ItemStack stack = new ItemStack(Material.NETHERRACK);
        World world = player.getWorld();
        // Re-equipping would otherwise leave the previous chain spawned alongside the new one.
        if (!segments.isEmpty()) {
            for ( AbstractNMSEntity segment : segments) {
                segment.despawn();
            }
            segments.clear();
        }
        NMSEntityFactory factory = core.getNMSEntityFactory();
        Location loc = player.getLocation();
        // loc.add mutates loc, so offsets accumulate: segment i sits (i + 1) * 0.25 blocks behind
        // the player, putting the last one 5 blocks back.
        Vector dir = player.getLocation().getDirection().multiply(-0.25);
        for (int i = 0; i < 20; i++) {
            AbstractNMSEntity segment = factory.createArmorStand(world, true, true, true, false);
            segment.setHelmet(stack);
            segment.spawn(loc.add(dir));
            segments.add(segment);
        }
    }

    @Override
    public void onUpdate() {
        Location entityLoc = entity.getLocation();
        if (player.isInsideVehicle() && player.getVehicle() == entity) {
            // The rider drives the cube along their look direction at 0.7 times its unit vector on
            // each update.
            entity.setVelocity(player.getLocation().getDirection().multiply(0.7D));
            Location newLoc = player.getLocation();
            yaw = newLoc.getYaw();
            pitch = newLoc.getPitch();
            nmsEntity.setYaw(yaw);
        } else {
            yaw = entityLoc.getYaw();
            pitch = entityLoc.getPitch();
            if (user.isMoving()) {
                nmsEntity.follow(player);
            }
        }
        // add also mutates entityLoc; the head target sits half a block below the cube.
        previousLocation = entityLoc.add(0D, -0.5d, 0D);
        // Every segment gets the same head pose, built from the current pitch and yaw converted to
        // radians.
        EulerAngle rotation = new EulerAngle(Math.toRadians(pitch), Math.toRadians(yaw), 0);
        // Each segment moves to where the segment in front of it was last tick
        for (AbstractNMSEntity segment : segments) {
            Location loc = segment.getLastLocation();
            if (loc != entityLoc) {
                segment.sendPositionRotationPacket(previousLocation);
                segment.setHeadPose(rotation);
                segment.sendMetadataPacket();
            }
            previousLocation = loc;
        }
    }

    @Override
    public void onUnequip() {
        // Grants fall damage protection of 10 before the cube is destroyed.
        user.setFallDamageProtection(10);
        if (nmsEntity != null) {
            nmsEntity.destroy();
            nmsEntity = null;
        }
        entity = null;
        for (AbstractNMSEntity segment : segments) {
            segment.despawn();
        }
        segments.clear();
    }

    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        if (event.getDismounted().equals(entity)) {
            // Re-enables AI only when the dismounted entity is this cube.
            nmsEntity.setNoAI(false);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
