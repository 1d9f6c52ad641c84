/*
 * Drips lava particles along an arrow's path and releases a larger lava burst where it hits: two
 * particles per update and twenty on impact, both at the arrow's current location. It reads no
 * shared cache, so both counts are fixed.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LavaArrowEffect extends AbstractArrowEffect {

    public LavaArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.LAVA_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.DRIP_LAVA, arrowLocation, 0.0, 2);
    }

    @Override
    public void onArrowHit() {
        Particles.display(ParticleType.LAVA, arrowLocation, 0.0, 20);
    }

}
