/*
 * Sprays firework sparks from a point one block above the dying player, with the amount tied to
 * WetDeathEffect's shared cached value.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SparklyDeathEffect extends AbstractDeathEffect {

    public SparklyDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.SPARKLY_DEATH);
    }

    @Override
    protected void playEffect() {
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        // Read after the location is computed, unlike the other death effects, but still only once
        // before the loop.
        String string = WetDeathEffect.getCachedValue();
        int i = 0;
        // Shows thirty sparks, each with a random vector of -5 to 5 per axis and the 0.1 argument,
        // cut to one when the cached value is non-null.
        while (i < 30) {
            Particles.display(ParticleType.FIREWORKS_SPARK, location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), 0.1D);
            ++i;
            if (string != null)
                break;
        }
    }

}
