package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Flames that flicker up all over an aura round the player's body.
 */
public class AuraOfFlameEffect extends AbstractParticleEffect {
    private static final Vector UP = new Vector(0, 1, 0);

    public AuraOfFlameEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.AURA_OF_FLAME);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.FLAME, location.add(0, 0.1D, 0), 0.1D, 0.0D, 0.1D, 0.0D, 2);
            return;
        }
        // Four flames a time at random points of a shell 0.6 round the body, from the feet to the
        // head, each drifting slowly upwards.
        for (int i = 0; i < 4; i++) {
            float circleAngle = (float) RandomUtil.randomDouble(0, 2 * TrigHelper.PI);
            float x = 0.6F * TrigHelper.cos(circleAngle);
            float z = 0.6F * TrigHelper.sin(circleAngle);
            Particles.display(ParticleType.FLAME, location.clone().add(x, RandomUtil.randomDouble(0, 2.0D), z), UP, 0.03D);
        }
    }
}
