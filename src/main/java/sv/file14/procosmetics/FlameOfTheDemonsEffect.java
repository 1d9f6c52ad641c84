package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Two demon horns of flame on the player's head.
 */
public class FlameOfTheDemonsEffect extends AbstractParticleEffect {
    private int angle;

    public FlameOfTheDemonsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.FLAME_OF_THE_DEMONS);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.FLAME, location.add(0, 0.1D, 0), 0.2D, 0.0D, 0.2D, 0.0D, 2);
            return;
        }
        // Each horn curves up and out from the temple and bends back at the tip.
        float yaw = -TrigHelper.toRadians(location.getYaw());
        for (int side = -1; side <= 1; side += 2) {
            for (int i = 0; i <= 5; i++) {
                float t = i / 5.0F;
                Vector vector = new Vector(side * (0.2F + 0.25F * TrigHelper.sin(t * TrigHelper.PI / 2)), 1.9F + 0.4F * t, -0.2F * t * t);
                RandomUtil.rotateAroundAxisY(vector, yaw);
                Particles.display(ParticleType.FLAME, location.clone().add(vector), 0.0, 1);
            }
        }
        // Every 10 updates the horns spit a drop of lava.
        if (angle % 10 == 0)
            Particles.display(ParticleType.LAVA, location.add(0, 2.3D, 0), 0.0, 1);
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
