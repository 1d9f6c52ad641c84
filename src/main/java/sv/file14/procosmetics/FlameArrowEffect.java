/*
 * An arrow effect. onUpdate leaves one flame at the arrow's location on each call. onArrowHit,
 * where it lands, shows two lava particles and then 30 flames, each given its own random vector.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Flames along the flight; where the arrow lands, lava and a burst of flames, as the flame death.
 */
public class FlameArrowEffect extends AbstractArrowEffect {

    public FlameArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.FLAME_ARROWS);
    }

    @Override
    public void onUpdate() {
        // It uses a count of one and a spread of 0.0, so the trail is a single point per update.
        Particles.display(ParticleType.FLAME, arrowLocation, 0.0D, 1);
    }

    @Override
    public void onArrowHit() {
        Particles.display(ParticleType.LAVA, arrowLocation, 0.0D, 2);
        for (int i = 0; i < 30; i++) {
            // Each flame gets a vector whose three parts are drawn separately from -5 to 5, and a
            // speed of 0.1. This scatters the 30 flames in different directions.
            Particles.display(ParticleType.FLAME, arrowLocation, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D),
                    RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), 0.1D);
        }
    }
}
