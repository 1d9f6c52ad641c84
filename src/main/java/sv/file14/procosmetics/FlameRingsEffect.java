/*
 * Draws flame particles at the player each time onUpdate runs, choosing the pattern from
 * isUserMoving. While moving, each call emits two flames on opposite sides of the player, offset
 * along the yaw direction. While standing, each call places a single flame on a ring one block up;
 * the ring is tilted about the X axis and turned with the player's yaw. The angle field carries
 * the ring position from one call to the next.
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
 * A tilted ring of flames around the player.
 */
public class FlameRingsEffect extends AbstractParticleEffect {
    private int angle;

    public FlameRingsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.FLAME_RINGS);
    }

    @Override
    public void onUpdate() {

        Location location = player.getLocation();
        if (isUserMoving()) {
            float yawRadians = TrigHelper.toRadians(location.getYaw());
            float x = 0.1F * TrigHelper.cos(yawRadians);
            float z = 0.1F * TrigHelper.sin(yawRadians);
            Vector direction = new Vector(0.0d, 0.6d, 0.0d);
            Particles.display(ParticleType.FLAME, location.add(x, 0, z), direction, 0.3D);
            // Location.add changed location in place on the previous line, so subtracting twice
            // the offset lands at the mirrored point (-x, -z).
            Particles.display(ParticleType.FLAME, location.subtract(2 * x, 0, 2 * z), direction, 0.3D);
            return;
        }

        location.add(0, 1, 0);
        // Each counter step moves the flame ten times as far around the ring as the raw angle
        // after toRadians.
        float circleAngle = 10 * TrigHelper.toRadians(angle);
        float x = TrigHelper.cos(circleAngle);
        float z = TrigHelper.sin(circleAngle);
        Vector vector = new Vector(x, 0, z);
        RandomUtil.rotateAroundAxisX(vector, 45.0);
        RandomUtil.rotateAroundAxisY(vector, -TrigHelper.toRadians(270 + location.getYaw()));
        Particles.display(ParticleType.FLAME, location.add(vector), 0.0D);
        angle++;
        // The counter runs 1 to 360 and then wraps to 0 instead of growing without bound.
        if (angle > 360)
            angle = 0;
    }
}
