package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A big red heart that beats behind the player's back.
 */
public class BigHeartEffect extends AbstractParticleEffect {
    private int angle;

    public BigHeartEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.BIG_HEART);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.5D, 0), 255, 0, 0, 1.0, 3);
            return;
        }
        // The beat: the size swells and shrinks by 15% every 12 updates.
        float scale = 0.04F + 0.006F * TrigHelper.sin(30 * TrigHelper.toRadians(angle));
        float yaw = -TrigHelper.toRadians(location.getYaw());
        for (int i = 0; i < 32; i++) {
            // The heart curve x = 16 sin³t, y = 13 cos t - 5 cos 2t - 2 cos 3t - cos 4t, about a block wide.
            float t = i * TrigHelper.PI / 16;
            float sin = TrigHelper.sin(t);
            float x = scale * 16 * sin * sin * sin;
            float y = scale * (13 * TrigHelper.cos(t) - 5 * TrigHelper.cos(2 * t) - 2 * TrigHelper.cos(3 * t) - TrigHelper.cos(4 * t));
            Vector vector = new Vector(x, 1.3F + y, -0.6D);
            RandomUtil.rotateAroundAxisY(vector, yaw);
            Particles.displayColor(ParticleType.REDSTONE, location.clone().add(vector), 255, 0, 0, 1.0, 1);
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
