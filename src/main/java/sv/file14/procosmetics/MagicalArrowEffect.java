/*
 * Trails one witch-spell particle per update behind an arrow and scatters twenty around its
 * landing point.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class MagicalArrowEffect extends AbstractArrowEffect {

    public MagicalArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.MAGICAL_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.SPELL_WITCH, arrowLocation, 0.0, 1);
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // The twenty drops to one when SparklyArrowEffect's cache is null, because the check comes
        // after the first particle.
        while (i < 20) {
            // Offsets are added to a clone, so arrowLocation, which onUpdate also uses, is not
            // moved here.
            Particles.display(ParticleType.SPELL_WITCH, arrowLocation.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D),
                    RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D)));
            ++i;
            if (cached == null)
                break;
        }
    }

}
