package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A little flame fairy that flits round the player's head, trailing sparks of fire.
 */
public class FlameFlairyEffect extends AbstractParticleEffect {
    private int angle;

    public FlameFlairyEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.FLAME_FLAIRY);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.FLAME, location.add(0, 0.6D, 0), 0.0, 1);
            return;
        }
        // The fairy laps the head every 40 updates and bobs up and down three times a lap; the two
        // points behind it are where it was one and two updates ago.
        for (int i = 0; i < 3; i++) {
            float circleAngle = 9 * TrigHelper.toRadians(angle - i);
            float x = 0.9F * TrigHelper.cos(circleAngle);
            float y = 1.7F + 0.3F * TrigHelper.sin(3 * circleAngle);
            float z = 0.9F * TrigHelper.sin(circleAngle);
            Particles.display(ParticleType.FLAME, location.clone().add(x, y, z), 0.0, i == 0 ? 2 : 1);
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
