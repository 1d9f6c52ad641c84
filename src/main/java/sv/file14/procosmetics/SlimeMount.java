/*
 * Size-3 slime mount that shows happy-villager particles every tenth tick. While ridden on the
 * ground it hops every 30 ticks and, every 20 ticks, launches grounded players within 2.5 blocks
 * upward. When moving without a rider it follows the owner, and dismounting re-enables its AI.
 */
package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SlimeMount extends AbstractMount {

    private int tickCounter;

    public SlimeMount(Core main, User user) {
        super(main, user, AbstractMountType.SLIME);
    }

    @Override
    public void onMountEquip() {
        ((Slime) entity).setSize(3);
    }

    @Override
    public void onUpdate() {
        // The counter stays within 0 to 360 and drives all three periodic checks.
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
        if (tickCounter % 10 == 0) {
            Particles.display(ParticleType.VILLAGER_HAPPY, entity.getLocation(), 1.0, 1.2, 1.0, 0.1, 5);
        }
        if (user.isMoving()) {
            if (player.isInsideVehicle() && player.getVehicle() == entity) {
                // Airborne ticks skip both the hop and the launch, and the return also skips
                // following.
                if (!entity.isOnGround()) {
                    return;
                }
                // On ticks that are multiples of both 30 and 20, such as 60, the hop and the
                // launch happen together.
                if (tickCounter % 30 == 0) {
                    Vector velocity = entity.getVelocity();
                    // Adds 0.8 upward to the current velocity, so horizontal motion is kept.
                    velocity.add(new Vector(0D, 0.8D, 0D));
                    entity.setVelocity(velocity);
                }
                if (tickCounter % 20 == 0) {
                    List<Player> players = RandomUtil.getNearbyPlayers(entity.getLocation(), 2.5D);
                    for (Player nearbyPlayer : players) {
                        // The rider and invalid players are never launched.
                        if (nearbyPlayer.equals(player) || !nearbyPlayer.isValid()) {
                            continue;
                        }
                        if (nearbyPlayer.isOnGround()) {
                            Vector velocity = nearbyPlayer.getVelocity();
                            // Adds 0.6 upward on top of the player's existing velocity.
                            velocity.add(new Vector(0D, 0.6D, 0D));
                            nearbyPlayer.setVelocity(velocity);
                            SoundEffects.SLIME_LAUNCH.play(entity, 0.5f, 1.0f);
                            Particles.display(ParticleType.SLIME, nearbyPlayer.getLocation(), 0.0, 30);
                        }
                    }
                }
                return;
            }
            nmsEntity.follow(player);
        }
    }

    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        if (event.getDismounted() == entity) {
            nmsEntity.setNoAI(false);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }
}
