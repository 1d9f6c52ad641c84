/*
 * Throws confetti crack particles from a point one block above the player on death, with a count
 * governed by WetDeathEffect's shared cached value.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class ConfettiDeathEffect extends AbstractDeathEffect {

    public ConfettiDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.CONFETTI_DEATH);
    }

    @Override
    protected void playEffect() {

        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        int i = 0;
        // Emits up to 70 particles; a non-null cached value stops the loop after the first.
        while (i < 70) {
            // CosmeticItems.CONFETTI.toItemStack() is called inside the loop, so each particle
            // asks for its stack anew, and each gets a random vector of -5 to 5 per axis.
            Particles.displayItemCrack(location,
                    new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)),
                    CosmeticItems.CONFETTI.toItemStack(), 0.1D);
            ++i;
            if (string != null)
                break;
        }
    }
}
