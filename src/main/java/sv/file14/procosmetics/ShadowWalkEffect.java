/*
 * Only while isUserMoving reports movement, each update shows two large smoke particles 0.1 above
 * the player's location. Nothing is drawn while standing, and no state is kept between calls.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Large smoke output when moving.
 */
public class ShadowWalkEffect extends AbstractParticleEffect {
    public ShadowWalkEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.SHADOW_WALK);
    }

    @Override
    public void onUpdate() {
        if (isUserMoving())
            Particles.display(ParticleType.SMOKE_LARGE, player.getLocation().clone().add(0, 0.1, 0), 0.0, 2);
    }
}
