/*
 * Shows heart particles above a player's eyes at two points of an emote whose ticks counter comes
 * from BaseEmote.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.BaseEmote;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class InLoveEmote extends BaseEmote {

    /**
     * Constructor
     * @param instance
     * @param user
     */
    public InLoveEmote(Core instance, User user) {

        super(instance, user, AbstractEmoteType.IN_LOVE);
    }

    /**
     * @see BaseEmote#onTick()
     */
    @Override
    protected void onTick() {

        String label = WinkEmote.getLabel();

        // Only ticks 14 and 18 match, giving two separate hearts 0.4 blocks above the eyes.
        if (ticks == 14 || ticks == 18)
            Particles.display(ParticleType.HEART,
                player.getEyeLocation().add(0, 0.4, 0));

        // A non-null WinkEmote label replaces Core's guard cores with a new three-element array on
        // every tick.
        if (label != null)
            Core.setGuardCores(new Core[3]);
    }
}
