package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A trail of rainbow colours behind the player, and a rainbow ring round the feet while still.
 */
public class ColorfulTrailEffect extends AbstractParticleEffect {
    private static final int[][] COLORS = {{255, 0, 0}, {255, 128, 0}, {255, 255, 0}, {0, 255, 0}, {0, 128, 255}, {160, 0, 255}};
    private int angle;
    private int colorIndex;

    public ColorfulTrailEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.COLORFUL_TRAIL);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.2D, 0);
        if (isUserMoving()) {
            // Each update leaves the next colour of the rainbow.
            int[] color = COLORS[colorIndex];
            Particles.displayColor(ParticleType.REDSTONE, location, color[0], color[1], color[2], 1.0, 3);
            colorIndex = (colorIndex + 1) % COLORS.length;
            return;
        }
        // The six colours 60° apart, turning 10° per update.
        for (int i = 0; i < COLORS.length; i++) {
            float circleAngle = TrigHelper.toRadians(10 * angle + 60 * i);
            float x = 0.7F * TrigHelper.cos(circleAngle);
            float z = 0.7F * TrigHelper.sin(circleAngle);
            Particles.displayColor(ParticleType.REDSTONE, location.clone().add(x, 0, z), COLORS[i][0], COLORS[i][1], COLORS[i][2], 1.0, 1);
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
