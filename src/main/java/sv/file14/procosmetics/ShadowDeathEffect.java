/*
 * Releases large smoke particles at the player's feet on death in a single Particles.display call.
 * It reads no shared cached value, so the call is the same every time.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ShadowDeathEffect extends AbstractDeathEffect {

    public ShadowDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.SHADOW_DEATH);
    }

    @Override
    protected void playEffect() {
        Particles.display(ParticleType.SMOKE_LARGE, player.getLocation(), 0.5D, 1.0D, 0.5D, 0.1D, 15);
    }

}
