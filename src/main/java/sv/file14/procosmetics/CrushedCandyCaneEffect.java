package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Red and white candy cane crumbs: at the feet while moving, a striped broken ring above the head while still.
 */
public class CrushedCandyCaneEffect extends AbstractParticleEffect {
    private int angle;

    public CrushedCandyCaneEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.CRUSHED_CANDY_CANE);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        angle++;
        if (angle > 360)
            angle = 0;
        if (isUserMoving()) {
            // Red and white crumbs in turn.
            int shade = angle % 2 == 0 ? 0 : 255;
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.2D, 0), 255, shade, shade, 1.0, 2);
            return;
        }
        location.add(0, 2.2D, 0);
        // Twelve crumbs in stripes of two, turning 6° per update, each knocked a little out of place.
        for (int i = 0; i < 12; i++) {
            float circleAngle = TrigHelper.toRadians(6 * angle + 30 * i);
            double x = 0.6F * TrigHelper.cos(circleAngle) + RandomUtil.randomDouble(-0.1D, 0.1D);
            double z = 0.6F * TrigHelper.sin(circleAngle) + RandomUtil.randomDouble(-0.1D, 0.1D);
            int shade = (i / 2) % 2 == 0 ? 0 : 255;
            Particles.displayColor(ParticleType.REDSTONE, location.clone().add(x, RandomUtil.randomDouble(-0.1D, 0.1D), z), 255, shade, shade, 1.0, 1);
        }
    }
}
