/*
 * Shows a snow cloud over the player while standing, and snow particles at 0.4 above the player
 * while moving. It has the same structure as the rain cloud but different particle types. No state
 * is kept between calls.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Output snow and drop snowflakes.
 */
public class SnowCloudEffect extends AbstractParticleEffect {
    public SnowCloudEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.SNOW_CLOUD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.SNOW_SHOVEL, location.add(0, 0.4D, 0), 0.0, 2);
            return;
        }
        // add moves location in place, so the snow particles on the next line start at the cloud
        // height of 2.8 rather than at the feet.
        Particles.display(ParticleType.CLOUD, location.add(0, 2.8D, 0), 0.5D, 0.1D, 0.5D, 0.0D, 4);
        Particles.display(ParticleType.SNOW_SHOVEL, location, 0.25D, 0.05D, 0.25D, 0.0D, 2);
    }
}
