package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A blue umbrella over the player's head with drops falling off its rim.
 */
public class UmbrellaEffect extends AbstractParticleEffect {
    private int angle;

    public UmbrellaEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.UMBRELLA);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.WATER_DROP, location.add(0, 2.2D, 0), 0.3D, 0.0D, 0.3D, 0.0D, 2);
            return;
        }
        // Eight ribs from the top at 2.7 down to the rim, 1.1 out at 2.2, turning 3° per update.
        location.add(0, 2.2D, 0);
        float turn = 3 * TrigHelper.toRadians(angle);
        for (int rib = 0; rib < 8; rib++) {
            float ribAngle = turn + rib * TrigHelper.PI / 4;
            for (int i = 0; i <= 4; i++) {
                float radius = 0.275F * i;
                float y = 0.5F * TrigHelper.cos(TrigHelper.PI / 8 * i);
                Particles.displayColor(ParticleType.REDSTONE, location.clone().add(radius * TrigHelper.cos(ribAngle), y,
                        radius * TrigHelper.sin(ribAngle)), 40, 80, 220, 1.0, 1);
            }
        }
        // A drop falls from the tip of a random rib.
        float ribAngle = turn + RandomUtil.randomInt(0, 8) * TrigHelper.PI / 4;
        Particles.display(ParticleType.WATER_DROP, location.add(1.1F * TrigHelper.cos(ribAngle), -0.1D, 1.1F * TrigHelper.sin(ribAngle)), 0.0, 1);
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
