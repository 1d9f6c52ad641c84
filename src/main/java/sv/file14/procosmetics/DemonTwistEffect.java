package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A flame and a puff of smoke that twist up round the player and narrow towards the top.
 */
public class DemonTwistEffect extends AbstractParticleEffect {
    private int angle;

    public DemonTwistEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.DEMON_TWIST);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.FLAME, location.add(0, 0.1D, 0), 0.0, 2);
            return;
        }
        // Climbs 0.1 and turns 30° per update; the twist narrows from 1.0 to 0.24 over 20 updates, then starts again.
        int step = angle % 20;
        float radius = 1.0F - step * 0.04F;
        float circleAngle = 30 * TrigHelper.toRadians(angle);
        float x = radius * TrigHelper.cos(circleAngle);
        float z = radius * TrigHelper.sin(circleAngle);
        location.add(0, step * 0.1D, 0);
        Particles.display(ParticleType.FLAME, location.clone().add(x, 0, z), 0.0, 1);
        Particles.display(ParticleType.SMOKE_LARGE, location.clone().subtract(x, 0, z), 0.0, 1);
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
