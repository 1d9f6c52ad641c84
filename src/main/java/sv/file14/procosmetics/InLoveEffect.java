/*
 * Shows heart particles around the player. While moving, each call puts one heart 0.6 above the
 * player's position. While standing, each call puts one heart 2.1 above the player on a circle of
 * radius 0.6. The angle counter advances the point only in that case, so the circle resumes where
 * it stopped.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Hearts circling above the player.
 */
public class InLoveEffect extends AbstractParticleEffect {
    private int angle;

    public InLoveEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.IN_LOVE);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.HEART, location.add(0, 0.6D, 0));
            return;
        }

        // The counter is multiplied by 30 after toRadians, so the heart moves quickly around the
        // circle. angle wraps to 0 after passing 360.
        float circleAngle = 30 * TrigHelper.toRadians(angle);
        float radius = 0.6F;
        float x = radius * TrigHelper.cos(circleAngle);
        float z = radius * TrigHelper.sin(circleAngle);

        Particles.display(ParticleType.HEART, location.add(x, 2.1D, z));
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
