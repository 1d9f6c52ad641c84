/*
 * Draws a gold star of particles 2.8 blocks above a standing player; while the player moves, it
 * shows just one firework spark 0.6 above the feet. Each update traces ten edges between
 * alternating outer and inner corners. It then turns the whole star about the vertical axis by an
 * amount that grows with the angle field.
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
 * A golden five-pointed star that spins above the player's head.
 */
public class StarEffect extends AbstractParticleEffect {
    /**
     * Counts updates from 0 to 360 and then restarts. 6 × 360° is six whole turns, so the wrap
     * leaves no jump.
     */
    private int angle;

    public StarEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.STAR);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.FIREWORKS_SPARK, location.add(0, 0.6D, 0), 0.0, 1);
            return;
        }
        // Ten corners, 0.6 and 0.25 from the centre in turn, joined by lines of four points. The star
        // stands upright and spins 6° per update about the upright axis.
        location.add(0, 2.8D, 0);
        float spin = 6 * TrigHelper.toRadians(angle);
        for (int corner = 0; corner < 10; corner++) {
            float from = corner % 2 == 0 ? 0.6F : 0.25F;
            float to = corner % 2 == 0 ? 0.25F : 0.6F;
            float fromAngle = corner * TrigHelper.PI / 5;
            float toAngle = fromAngle + TrigHelper.PI / 5;
            for (int i = 0; i < 4; i++) {
                // t runs 0, 0.25, 0.5 and 0.75. Each edge's end point is drawn as the next edge's
                // t = 0, giving 40 points in all.
                float t = i / 4.0F;
                // Sine for x and cosine for y put corner 0 straight above the centre, at (0, 0.6).
                float x = (1 - t) * from * TrigHelper.sin(fromAngle) + t * to * TrigHelper.sin(toAngle);
                float y = (1 - t) * from * TrigHelper.cos(fromAngle) + t * to * TrigHelper.cos(toAngle);
                Vector vector = RandomUtil.rotateAroundAxisY(new Vector(x, y, 0), spin);
                Particles.displayColor(ParticleType.REDSTONE, location.clone().add(vector), 255, 215, 0, 1.0, 1);
            }
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
