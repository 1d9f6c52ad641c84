/*
 * Trails large smoke behind an arrow and sprays smoke from the point where it hits.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ShadowArrowEffect extends AbstractArrowEffect {

    public ShadowArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.SHADOW_ARROWS);
    }

    @Override
    public void onUpdate() {
        // Shows one particle per update at the arrow's location, through the overload that takes
        // no count.
        Particles.display(ParticleType.SMOKE_LARGE, arrowLocation);
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // Emits up to fifteen smoke puffs with random vectors of -5 to 5 per axis; a null
        // SparklyArrowEffect cache stops the loop after one.
        while (i < 15) {
            Particles.display(ParticleType.SMOKE_LARGE, arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), 0.1);
            ++i;
            if (cached == null)
                break;
        }
    }

}
