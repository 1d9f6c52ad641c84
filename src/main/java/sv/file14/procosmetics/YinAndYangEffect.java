package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A black and white yin and yang sign turning flat at the player's feet.
 */
public class YinAndYangEffect extends AbstractParticleEffect {
    private int angle;

    public YinAndYangEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.YIN_AND_YANG);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.1D, 0);
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location, 255, 255, 255, 1.0, 1);
            Particles.displayColor(ParticleType.REDSTONE, location, 0, 0, 0, 1.0, 1);
            return;
        }
        float turn = 4 * TrigHelper.toRadians(angle);
        // The rim, white on one half and black on the other.
        for (int i = 0; i < 16; i++) {
            float rimAngle = i * TrigHelper.PI / 8;
            dot(location, TrigHelper.cos(rimAngle), TrigHelper.sin(rimAngle), turn, i < 8 ? 255 : 0);
        }
        // The S between the halves: two half circles of radius 0.5, each bulging into the other half.
        for (int i = 1; i < 8; i++) {
            float u = -1 + i * 0.25F;
            float v = (float) Math.sqrt(0.25F - (Math.abs(u) - 0.5F) * (Math.abs(u) - 0.5F));
            dot(location, u, u < 0 ? -v : v, turn, 255);
        }
        // A dot of the other colour in each half.
        dot(location, -0.5F, 0, turn, 0);
        dot(location, 0.5F, 0, turn, 255);
        angle++;
        if (angle > 360)
            angle = 0;
    }

    private void dot(Location location, float u, float v, float turn, int shade) {
        Vector vector = RandomUtil.rotateAroundAxisY(new Vector(u, 0, v), turn);
        Particles.displayColor(ParticleType.REDSTONE, location.clone().add(vector), shade, shade, shade, 1.0, 1);
    }
}
