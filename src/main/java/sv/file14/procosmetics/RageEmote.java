/*
 * Shows angry-villager particles above the player's eyes for part of an emote timed by BaseEmote's
 * ticks.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.BaseEmote;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class RageEmote extends BaseEmote {

    /**
     * Constructor
     * @param instance
     * @param user
     */
    public RageEmote(Core instance, User user) {

        super(instance, user, AbstractEmoteType.RAGE);
    }

    /**
     * @see BaseEmote#onTick()
     */
    @Override
    protected void onTick() {

        // Both bounds are exclusive, so ticks 15 to 29 draw: one call per tick for 15 ticks, 0.3
        // blocks above the eyes.
        if (ticks > 14 && ticks < 30)
            Particles.display(ParticleType.VILLAGER_ANGRY,
                player.getEyeLocation().add(0, 0.3, 0));
    }

}
