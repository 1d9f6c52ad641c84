package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * White wings behind the player's back that flap slowly.
 */
public class AngelWingsEffect extends AbstractParticleEffect {
    private int angle;

    public AngelWingsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.ANGEL_WINGS);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 1.0D, 0), 255, 255, 255, 1.0, 2);
            return;
        }
        // The tips swing back and forth by up to 0.3, one flap every 36 updates.
        float flap = 0.3F * TrigHelper.sin(10 * TrigHelper.toRadians(angle));
        float yaw = -TrigHelper.toRadians(location.getYaw());
        for (int side = -1; side <= 1; side += 2) {
            for (int i = 2; i <= 12; i++) {
                float t = i / 10.0F;
                // The upper edge arches from the shoulder; the lower edge hangs lower towards the tip.
                float[] heights = {1.3F + 0.5F * TrigHelper.sin(TrigHelper.PI * t / 1.4F), 1.3F - 0.4F * t};
                for (float y : heights) {
                    Vector vector = new Vector(side * t, y, -0.3F - flap * t);
                    RandomUtil.rotateAroundAxisY(vector, yaw);
                    Particles.displayColor(ParticleType.REDSTONE, location.clone().add(vector), 255, 255, 255, 1.0, 1);
                }
            }
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
