/*
 * A particle effect that, on each update, either scatters emerald sparkles at the feet while the
 * user moves, or draws four sparkles on a rising, turning ring while they stand still.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Four emerald sparkles that twirl up round the player.
 */
public class EmeraldTwirlEffect extends AbstractParticleEffect {
    /**
     * Counts up once per still update and wraps to 0 after 360. Only the stationary branch moves
     * it forward.
     */
    private int angle;

    public EmeraldTwirlEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.EMERALD_TWIRL);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        // Returning before angle++ freezes the twirl, so it carries on from the same step when the
        // player stops.
        if (isUserMoving()) {
            Particles.display(ParticleType.VILLAGER_HAPPY, location.add(0, 0.3D, 0), 0.2D, 0.0D, 0.2D, 2);
            return;
        }
        // Climbs 0.1 and turns 24° per update, from the feet to 2 blocks up, then starts again.
        int step = angle % 20;
        for (int i = 0; i < 4; i++) {
            // The four sparkles sit 90° apart on a ring of radius 0.8. At step 5, for example,
            // they are at 120°, 210°, 300° and 30°, all 0.5 above the feet.
            float circleAngle = TrigHelper.toRadians(24 * step + 90 * i);
            float x = 0.8F * TrigHelper.cos(circleAngle);
            float z = 0.8F * TrigHelper.sin(circleAngle);
            Particles.display(ParticleType.VILLAGER_HAPPY, location.clone().add(x, step * 0.1D, z), 0.0, 1);
        }
        // angle % 20 repeats every 20 updates, so the climb restarts every 2 blocks.
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
