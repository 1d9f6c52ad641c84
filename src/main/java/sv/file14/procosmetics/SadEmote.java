/*
 * Drips water particles from just above the player's eyes for part of an emote timed by
 * BaseEmote's ticks.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.BaseEmote;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SadEmote extends BaseEmote {

    public SadEmote(Core instance, User user) {

        super(instance, user, AbstractEmoteType.SAD);
    }

    @Override
    protected void onTick() {

        // Exclusive bounds mean ticks 16 to 34 draw, 19 ticks in all, each 0.2 blocks above the
        // eyes.
        if (ticks > 15 && ticks < 35)
            Particles.display(ParticleType.WATER_DROP,
                player.getEyeLocation().add(0, 0.2, 0), 0.15, 0.1, 0.15, 0.0, 10);
    }

}
