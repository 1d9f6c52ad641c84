/*
 * Scatters heart particles around the player's feet when the death effect plays.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LastLoveDeathEffect extends AbstractDeathEffect {

    public LastLoveDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.LAST_LOVE);
    }

    @Override
    protected void playEffect() {

        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation();
        int i = 0;
        // Shows eight hearts, or only one if WetDeathEffect's cached value is non-null.
        while (i < 8) {
            // Location.add changes the object it is called on, so cloning keeps the base fixed;
            // without it, each heart would drift from the one before. Offsets run from -1 to 1 per
            // axis.
            Particles.display(ParticleType.HEART, location.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D)));
            ++i;
            if (string != null)
                break;
        }
    }

}
