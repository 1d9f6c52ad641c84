package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Dark red bat wings with a scalloped edge behind the player's back.
 */
public class VampireWingsEffect extends AbstractParticleEffect {
    private int angle;

    public VampireWingsEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.VAMPIRE_WINGS);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 1.0D, 0), 90, 0, 0, 1.0, 2);
            return;
        }
        // A quicker flap than the angel's: one every 24 updates.
        float flap = 0.3F * TrigHelper.sin(15 * TrigHelper.toRadians(angle));
        float yaw = -TrigHelper.toRadians(location.getYaw());
        for (int side = -1; side <= 1; side += 2) {
            for (int i = 2; i <= 12; i++) {
                float t = i / 10.0F;
                // A straight upper edge to a pointed tip; the lower edge meets it there, cut into three scallops.
                float lower = 0.8F + 0.9F * t - 0.15F * Math.abs(TrigHelper.sin(3 * TrigHelper.PI * t));
                float[] heights = {1.4F + 0.4F * t, lower};
                for (float y : heights) {
                    Vector vector = new Vector(side * t, y, -0.3F - flap * t);
                    RandomUtil.rotateAroundAxisY(vector, yaw);
                    Particles.displayColor(ParticleType.REDSTONE, location.clone().add(vector), 90, 0, 0, 1.0, 1);
                }
            }
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
