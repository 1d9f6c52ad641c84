/*
 * Scatters witch-spell particles within a cube around a point one block above the dying player.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class MagicalDeathEffect extends AbstractDeathEffect {

    public MagicalDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.MAGICAL_DEATH);
    }

    @Override
    protected void playEffect() {
        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        int i = 0;
        // Shows twenty particles, or one while WetDeathEffect holds a non-null cached value, for
        // example after FlameDeathEffect has stored its string.
        while (i < 20) {
            // Each offset is -1 to 1 per axis and is applied to a clone, so the centre stays put
            // for the next pass.
            Particles.display(ParticleType.SPELL_WITCH, location.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D)));
            ++i;
            if (string != null)
                break;
        }
    }
}
