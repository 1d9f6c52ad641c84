package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class MusicArrowEffect extends AbstractArrowEffect {

    public MusicArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.MUSIC_ARROWS);
    }

    @Override
    public void onUpdate() {
        // Each tick picks a fresh random note value between 0 and 24.
        Particles.displayNote(arrowLocation, RandomUtil.nextDouble(0.0, 24.0));
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // Shows fifteen notes, cut to one if the shared cache is null. add() moves arrowLocation
        // itself, so the positions drift cumulatively.
        while (i < 15) {
            Particles.displayNote(arrowLocation.add(RandomUtil.nextDouble(-1.0D, 1.0D),
                    RandomUtil.nextDouble(-1.0D, 1.0D), RandomUtil.nextDouble(-1.0D, 1.0D)), RandomUtil.nextDouble(0.0, 24.0));
            ++i;
            if (cached == null)
                break;
        }
    }

}
