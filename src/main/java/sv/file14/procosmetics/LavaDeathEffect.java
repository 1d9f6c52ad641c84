/*
 * Shows twenty lava particles at the player's feet when the death effect plays; the count is fixed
 * because, unlike most death effects here, it reads no shared cached value.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LavaDeathEffect extends AbstractDeathEffect {

    public LavaDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.LAVA_DEATH);
    }

    @Override
    protected void playEffect() {
        Particles.display(ParticleType.LAVA, player.getLocation(), 0.0D, 20);
    }
}
