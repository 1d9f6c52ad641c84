/*
 * Whether or not the player is moving, onUpdate calls playEffect with ENDER_SIGNAL and data 0 at
 * the player's current location. It keeps no state between calls.
 */
package sv.file14.procosmetics;

import org.bukkit.Effect;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;

/**
 * Plays the ender signal effect at the player on every update.
 */
public class LegendaryAuraEffect extends AbstractParticleEffect {
    public LegendaryAuraEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.LEGENDARY_AURA);
    }

    @Override
    public void onUpdate() {
        player.getWorld().playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 0);
    }
}
