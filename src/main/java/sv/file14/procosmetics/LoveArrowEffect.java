/*
 * Trails hearts behind an arrow and scatters a small cluster of hearts where it lands, sized by
 * SparklyArrowEffect's shared cache.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LoveArrowEffect extends AbstractArrowEffect {

    public LoveArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.LOVE_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.HEART, arrowLocation, 0.0D, 2);
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // Shows eight hearts when the cache is non-null and one when it is null.
        while (i < 8) {
            // Each heart sits at a fresh offset of -1 to 1 on every axis, added to a clone, so
            // arrowLocation itself is left unchanged.
            Particles.display(ParticleType.HEART, arrowLocation.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D),
                    RandomUtil.randomDouble(-1.0D, 1.0D)));
            ++i;
            if (cached == null)
                break;
        }
    }

}
