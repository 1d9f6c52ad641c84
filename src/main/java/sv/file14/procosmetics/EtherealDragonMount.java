/*
 * Ethereal dragon mount that the player rides through the air: each update steers the dragon along
 * the player's view, tilted 25 degrees, and surrounds it with portal particles. Once it has no
 * passenger, the mount unequips itself. Unequipping gives fall-damage protection and then destroys
 * the entity.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EtherealDragonMount extends AbstractMount {
    public EtherealDragonMount(Core core, User user) {
        super(core, user, AbstractMountType.ETHEREAL_DRAGON);
    }

    @Override
    public void onMountEquip() {
        // A 1 by 5 by 1 bounding box with clipping on, and the player is seated as passenger at
        // once.
        nmsEntity.setBoundingBox(new sv.file14.procosmetics.nms.BoundingBox(1.0D, 5.0D, 1.0D));
        nmsEntity.setNoClip(false);
        entity.setPassenger(player);
    }

    @Override
    public void onUpdate() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        Location loc = player.getLocation();
        // Subtracting 25 tilts travel upward. For example, a player pitch of -80 gives -105, which
        // is clamped to -90, so the dragon heads straight up.
        float pitch = loc.getPitch() - 25.0F;
        clamp: {
            if (pitch > 90.0F) {
                pitch = 90.0F;
                if (flags != null) {
                    break clamp;
                }
            }

            if (pitch < -90.0F) {
                pitch = -90.0F;
            }
        }

        loc.setPitch(pitch);
        // Moves 0.5 blocks per update along the adjusted view direction.
        nmsEntity.move(loc.getDirection().multiply(0.5D));
        // The dragon's yaw is set 180 degrees from the player's yaw.
        nmsEntity.setYaw(loc.getYaw() - 180.0F);
        nmsEntity.setPitch(loc.getPitch());
        nmsEntity.setHurtTicks(-1);
        Particles.display(ParticleType.PORTAL, entity.getLocation(), 1.8D, 1.8D, 1.8D, 0.5D, 100);
        // Dismounting, for any reason, removes the whole mount through the user.
        if (entity.getPassenger() == null) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.MOUNTS, false);
        }
    }

    @Override
    protected void onUnequip() {
        // Fall protection is set before the entity is destroyed, since the rider may be high in
        // the air.
        user.setFallDamageProtection(10);
        // Nulling nmsEntity makes a repeated onUnequip skip the destroy call.
        if (nmsEntity != null) {
            nmsEntity.destroy();
            nmsEntity = null;
        }

        entity = null;
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
