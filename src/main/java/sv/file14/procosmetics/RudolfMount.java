/*
 * Brown horse mount wearing two dead-bush armor stands as antlers, with a red particle nose.
 * Equipping spawns the antler stands, and each update repositions them and the nose relative to
 * the horse. Snow particles fall every fifth tick, and the horse follows a moving owner when not
 * ridden. onMountEquip must run before onUpdate, which dereferences both stands.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class RudolfMount extends AbstractMount {

    /**
     * Antler stands, null before the first equip and after unequip.
     */
    private AbstractNMSEntity leftEntity, rightEntity;
    private int tickCounter;

    public RudolfMount(Core main, User user) {
        super(main, user, AbstractMountType.RUDOLF);
    }

    @Override
    public void onMountEquip() {
        Horse horse = (Horse) entity;
        horse.setColor(Horse.Color.BROWN);
        horse.setStyle(Horse.Style.NONE);
        World world = entity.getWorld();
        ItemStack item = new ItemStack(Material.DEAD_BUSH);
        Location location = entity.getLocation();
        // Despawning leftovers keeps a re-equip from stacking extra antlers.
        if (leftEntity != null) {
            leftEntity.despawn();
        }
        if (rightEntity != null) {
            rightEntity.despawn();
        }
        leftEntity = core.getNMSEntityFactory().createArmorStand(world, true, true, false, false);
        leftEntity.setHelmet(item);
        leftEntity.spawn(location);
        rightEntity = core.getNMSEntityFactory().createArmorStand(world, true, true, false, false);
        rightEntity.setHelmet(item);
        rightEntity.spawn(location);
    }

    @Override
    public void onUpdate() {
        Location entityLoc = entity.getLocation();
        // The antlers sit at mirrored offsets of -0.15 and 0.15, with the same 0.95 second offset.
        Location leftLoc = RandomUtil.getRelativeLocation(entityLoc, -0.15, 0.95d);
        Location rightLoc = RandomUtil.getRelativeLocation(entityLoc, 0.15, 0.95d);
        if (leftEntity.getLastLocation() != leftLoc) {
            leftEntity.sendPositionRotationPacket(leftLoc);
            // Head poses are mirrored too: (0, -1, 1) on the left and (0, 1, -1) on the right, in
            // radians.
            leftEntity.setHeadPose(new EulerAngle(0, -1, 1));
            leftEntity.sendMetadataPacket();
        }
        if (rightEntity.getLastLocation() != rightLoc) {
            rightEntity.sendPositionRotationPacket(rightLoc);
            rightEntity.setHeadPose(new EulerAngle(0, 1, -1));
            rightEntity.sendMetadataPacket();
        }
        // entityLoc.add mutates entityLoc, raising it 1.45 before the 1.35 relative offset places
        // the nose.
        Location noseLoc = RandomUtil.getRelativeLocation(entityLoc.add(0, 1.45D, 0), 0, 1.35D);
        // Drawn on every update, unlike the snow, which the counter limits to one tick in five.
        Particles.display(ParticleType.REDSTONE, noseLoc, 255, 0, 0, 0.0);
        if (user.isMoving()) {
            if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                nmsEntity.follow(player);
            }
        }
        if (tickCounter % 5 == 0) {
            Location loc = entity.getLocation().add(0, 1d, 0);
            Particles.display(ParticleType.SNOW_SHOVEL, loc, 1.0, 1.2, 1.0, 0.0, 6);
        }
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
    }

    @Override
    protected void onUnequip() {
        // Tears down the horse and both antlers, nulling each so a later unequip or equip sees
        // them as gone.
        if (nmsEntity != null) {
            nmsEntity.destroy();
            nmsEntity = null;
        }
        if (leftEntity != null) {
            leftEntity.despawn();
            leftEntity = null;
        }
        if (rightEntity != null) {
            rightEntity.despawn();
            rightEntity = null;
        }
        entity = null;
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }

}
