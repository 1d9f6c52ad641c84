/*
 * Shows a rain cloud over the player while standing, and water splashes at 0.3 above the player
 * while moving. It keeps no state between calls.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Output rain and drop raindrop.
 */
public class RainCloudEffect extends AbstractParticleEffect {
    public RainCloudEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.RAIN_CLOUD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.WATER_SPLASH, location.add(0, 0.3D, 0), 0.0, 5);
            return;
        }
        // Cloud particles are spread 0.5 horizontally and 0.1 vertically at 2.8 above the player.
        Particles.display(ParticleType.CLOUD, location.add(0, 2.8D, 0), 0.5D, 0.1D, 0.5D, 0.0D, 4);
        // location was already raised by 2.8 through add on the previous line, so the drops start
        // at cloud height. Their spread is about half the cloud's.
        Particles.display(ParticleType.WATER_DROP, location, 0.25D, 0.05D, 0.25D, 0.0D, 2);
    }
}
