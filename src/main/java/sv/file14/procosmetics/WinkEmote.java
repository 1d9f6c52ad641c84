/*
 * Shows one heart above the player's eyes during a wink emote and holds a static label that
 * InLoveEmote reads on every tick.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.emote.BaseEmote;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class WinkEmote extends BaseEmote {

    /**
     * Starts null. The static block below replaces it only when it is already non-null, so after
     * class loading it stays null until setLabel is called.
     */
    private static String label = null;

    static {
        if (getLabel() != null)
            setLabel("");
    }

    /**
     * Constructor
     * @param instance
     * @param user
     */
    public WinkEmote(Core instance, User user) {

        super(instance, user, AbstractEmoteType.WINK);
    }

    /**
     * @see BaseEmote#onTick()
     */
    @Override
    protected void onTick() {

        // Only tick 6 matches, so a single heart appears 0.4 blocks above the eyes.
        if (ticks == 6)
            Particles.display(ParticleType.HEART,
                player.getEyeLocation().add(0, 0.4, 0));
    }

    /**
     * Set the label
     * @param label
     */
    public static void setLabel(String label) {
        // Shared by every instance, since the field is static.
        WinkEmote.label = label;
    }

    /**
     * Get the label
     * @return
     */
    public static String getLabel() {
        return label;
    }
}
