/*
 * Emits note particles behind an arrow in flight and a cloud of them around its landing spot. Each
 * note gets a random colour value between 0 and 1, and the landing count depends on
 * SparklyArrowEffect's static cache.
 */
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
        // Each tick picks a fresh random note colour.
        Particles.displayNote(arrowLocation, RandomUtil.randomDouble(0.0, 1.0));
    }

    @Override
    public void onArrowHit() {
        // Read once before the loop; SparklyArrowEffect's static block fills it with an int[5], so
        // the full fifteen show unless setCache stored null.
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // Shows fifteen notes, cut to one if the shared cache is null.
        while (i < 15) {
            // Offsets of -1 to 1 per axis are added to a clone, so each note lands within a
            // two-block cube centred on the arrow.
            Particles.displayNote(arrowLocation.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D),
                    RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D)), RandomUtil.randomDouble(0.0, 1.0));
            ++i;
            if (cached == null)
                break;
        }
    }

}
