/*
 * Throws confetti item fragments around an arrow: a small random spray on each onUpdate and a wide
 * burst in onArrowHit. Both are centred on arrowLocation from AbstractArrowEffect.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class ConfettiArrowEffect extends AbstractArrowEffect {

    public ConfettiArrowEffect(Core instance, User user) {

        super(instance, user, AbstractArrowEffectType.CONFETTI_ARROWS);
    }

    /**
     * @see AbstractArrowEffect#onUpdate()
     */
    @Override
    public void onUpdate() {

        // The vector parts range only from -0.5 to 0.5, a tenth of the hit burst's range, which
        // keeps the trail close to the arrow.
        Particles.displayItemCrack(arrowLocation, new Vector(
            RandomUtil.randomDouble(-0.5, 0.5),
            RandomUtil.randomDouble(-0.5, 0.5),
            RandomUtil.randomDouble(-0.5, 0.5)), CosmeticItems.CONFETTI.toItemStack(), 0.2, 30);
    }

    /**
     * @see AbstractArrowEffect#onArrowHit()
     */
    @Override
    public void onArrowHit() {

        int[] guard = IntArrayStore.getData();

        // Runs 70 passes and builds a new confetti stack on each one. A null IntArrayStore value
        // ends the loop after the first pass.
        for (int i = 0; i < 70; i++) {

            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0)), CosmeticItems.CONFETTI.toItemStack(), 0.1);

            if (guard == null)
                break;
        }
    }

}
