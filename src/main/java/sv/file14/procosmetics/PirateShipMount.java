/*
 * A boat mount updated each tick. When the owner moves without riding it, the boat follows them;
 * while ridden and moving, it throws splashes. Every 40 ticks, ridden or not, it plays an
 * explosion at its side, counting with a tick counter that wraps after 360.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Boat that leaves a wake of splashes while it sails, and fires a cannon from its side every two
 * seconds.
 */
public class PirateShipMount extends AbstractMount {

    private int tickCounter;

    public PirateShipMount(Core core, User user) {
        super(core, user, AbstractMountType.PIRATE_SHIP);
    }

    @Override
    public void onMountEquip() {
    }

    @Override
    public void onUpdate() {
        if (user.isMoving()) {
            if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                nmsEntity.follow(player);
            } else {
                Particles.display(ParticleType.WATER_SPLASH, entity.getLocation(), 0.6, 0.1, 0.6, 0.0, 10);
            }
        }
        if (tickCounter % 40 == 0) {
            // A side of 1.2 places the cannon 1.2 blocks to the boat's right by its yaw, lifted
            // 0.8. Forward is 0.
            Location cannon = RandomUtil.getRelativeLocation(entity.getLocation(), 1.2, 0).add(0, 0.8, 0);
            Particles.display(ParticleType.EXPLOSION_LARGE, cannon);
            SoundEffects.EXPLOSION.play(cannon, 0.5f, 1.5f);
        }
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
