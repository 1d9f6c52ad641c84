/*
 * Plays a flame death effect: two lava particles, then a spray of flame particles one block above
 * the player. It reads WetDeathEffect's cached value to size the spray. When Core.getCores returns
 * non-null, it writes a fixed string into that same cached value.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FlameDeathEffect extends AbstractDeathEffect {

    public FlameDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.FLAME_DEATH);
    }

    @Override
    protected void playEffect() {
        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        Particles.display(ParticleType.LAVA, location, 0.0D, 2);
        int i = 0;
        // Emits up to 30 flame particles, each with a random vector of -5 to 5 per axis; a
        // non-null cached value leaves just one.
        while (i < 30) {
            Particles.display(ParticleType.FLAME, location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), 0.1D);
            ++i;
            if (string != null)
                break;
        }
        // This runs after the spray, so the current call still uses the value read earlier; while
        // the stored string stays non-null, later death effects in these files that check it emit
        // only their first particle.
        if (Core.getCores() != null)
            WetDeathEffect.setCachedValue("rF09D");

    }

}
