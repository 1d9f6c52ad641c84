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
        // Shows eight hearts, or only one if the shared cache is null.
        while (i < 8) {
            // add() moves arrowLocation itself, so each random offset of up to one block stacks on
            // the previous heart's position.
            Particles.display(ParticleType.HEART, arrowLocation.add(RandomUtil.nextDouble(-1.0D, 1.0D), RandomUtil.nextDouble(-1.0D, 1.0D),
                    RandomUtil.nextDouble(-1.0D, 1.0D)));
            ++i;
            if (cached == null)
                break;
        }
    }

}
