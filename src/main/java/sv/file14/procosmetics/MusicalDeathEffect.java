/*
 * Surrounds the dying player with musical note particles centred one block above the feet, using
 * WetDeathEffect's shared cached value to decide how many appear.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class MusicalDeathEffect extends AbstractDeathEffect {

    public MusicalDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.MUSICAL_DEATH);
    }

    @Override
    protected void playEffect() {
        String string = WetDeathEffect.getCachedValue();
        // Taken once; the loop clones it for each note, so offsets never build up on one another.
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        int i = 0;
        // Shows thirty notes, each with its own random colour, or only one note if the cached value
        // is non-null.
        while (i < 30) {
            // Each note gets an offset from -1 to 1 on each axis and a colour value drawn from 0
            // to 1, the same range MusicArrowEffect uses.
            Particles.displayNote(location.clone().add(RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D), RandomUtil.randomDouble(-1.0D, 1.0D)), RandomUtil.randomDouble(0.0, 1.0));
            ++i;
            if (string != null)
                break;
        }
    }

}
