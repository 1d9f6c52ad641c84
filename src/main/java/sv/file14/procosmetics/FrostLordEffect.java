/*
 * While the player stands still, white redstone-colored particles spiral upward and inward, and
 * each spiral ends in a burst of snow. Moving shows a small white puff at half height and restarts
 * the spiral. phase drives the height, the shrinking radius and the rotation of each point.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Rising white spirals that end in a burst of snow.
 */
public class FrostLordEffect extends AbstractParticleEffect {
    private float phase = 0.0F;

    public FrostLordEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.FROST_LORD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.5, 0), 255, 255, 255, 0.0, 5);
            phase = 0.0F;
            return;
        }
        // Each still update adds 0.2. Height is 0.4 per unit of phase, and the radius 0.25*(3π -
        // phase) shrinks from about 2.3 toward about 0.2.
        phase += 0.2D;

        float y = phase * 0.4F;
        // Spiral points are spaced a quarter turn apart and all rotate together as phase grows.
        for (float i = 0; i <= Math.PI * 2; i += Math.PI / 2) {
            float x = 0.25F * (3 * TrigHelper.PI - phase) * TrigHelper.cos(phase + i);
            float z = 0.25F * (3 * TrigHelper.PI - phase) * TrigHelper.sin(phase + i);
            Particles.displayColor(ParticleType.REDSTONE, location.clone().add(x, y, z), 255, 255, 255, 0.0, 2);
        }

        // phase first reaches 8.6 after about 43 still updates, at a height near 3.4. The snow
        // burst goes there and the spiral restarts.
        if (phase >= 8.5F) {
            Particles.display(ParticleType.SNOW_SHOVEL, location.add(0, y, 0), 0.0, 0.0, 0.0, 0.5D, 20);
            phase = 0.0F;
        }
    }
}
