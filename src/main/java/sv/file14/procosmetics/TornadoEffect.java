/*
 * Shows firework-spark particles around the player. All positions are based on a point 0.1 above
 * the player's location. While moving, each call emits two sparks on opposite sides of that point
 * along the yaw direction with an upward direction vector. While standing, each call places five
 * sparks on a circle of radius 2.5, a further 0.3 up. The angle counter rotates that circle, and
 * it advances only while standing.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Firework sparks swirling around the player.
 */
public class TornadoEffect extends AbstractParticleEffect {
    private int angle;

    public TornadoEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.TORNADO);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.1D, 0);
        if (isUserMoving()) {
            float yawRadians = TrigHelper.toRadians(location.getYaw());
            float x = 0.1F * TrigHelper.cos(yawRadians);
            float z = 0.1F * TrigHelper.sin(yawRadians);
            Vector direction = new Vector(0.0d, 0.6d, 0.0d);
            Particles.display(ParticleType.FIREWORKS_SPARK, location.add(x, 0, z), direction, 0.3D);
            // location was shifted by (x, z) in place on the previous line, so subtracting twice
            // that lands at the mirrored point.
            Particles.display(ParticleType.FIREWORKS_SPARK, location.subtract(2 * x, 0, 2 * z), direction, 0.3D);
            return;
        }

        location.add(0, 0.3D, 0);
        Vector vector = new Vector();
        int particles = 5;
        float turnFactor = 4.0F;
        float offCenter = 2.5F;
        // The five sparks are spaced by 360/5 = 72 before scaling. turnFactor multiplies both the
        // spacing and the counter, so the circle turns four times as fast as a plain counter step.
        float circleIncrement = 360.0F / particles;
        for (int i = 0; i < particles; i++) {
            float circleStep = turnFactor * TrigHelper.toRadians(circleIncrement * i + angle);
            float x = offCenter * TrigHelper.sin(circleStep);
            float z = offCenter * TrigHelper.cos(circleStep);
            // One Vector is reused for every spark. Its X and Z are set to that spark's offset
            // from the center, and it is passed as the direction with speed -0.1.
            vector.setX(x).setZ(z);
            Location clone = location.clone().add(x, 0.0D, z);
            // Each spark gets its own clone, so the shared center location is not moved by the
            // loop.
            Particles.display(ParticleType.FIREWORKS_SPARK, clone, vector, -0.1D);
        }
        angle++;
        // angle wraps to 0 after passing 360.
        if (angle > 360)
            angle = 0;
    }
}
