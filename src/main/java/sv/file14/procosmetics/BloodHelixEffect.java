/*
 * While the user stands still, each update draws 21 levels from 0 to 2 blocks up, two dark-red
 * dust points per level on a circle of radius 0.8, then advances the angle counter. While the user
 * moves, it leaves only three red dust particles half a block up and the counter stays put.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A turning double helix of blood red dust around the player.
 */
public class BloodHelixEffect extends AbstractParticleEffect {
    /**
     * Runs from 0 to 360 and wraps. The turn is 10° per step, so the helix goes round once every
     * 36 updates, and the wrap is seamless because 3600° is ten whole turns.
     */
    private int angle;

    public BloodHelixEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.BLOOD_HELIX);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayColor(ParticleType.REDSTONE, location.add(0, 0.5D, 0), 170, 0, 0, 1.0, 3);
            return;
        }
        // Two strands on opposite sides wind twice round from the feet to 2 blocks up, turning 10° per update.
        float turn = 10 * TrigHelper.toRadians(angle);
        for (int i = 0; i <= 20; i++) {
            float y = i * 0.1F;
            for (int strand = 0; strand < 2; strand++) {
                // The angle grows by 2π per block of height, and strand 1 sits π from strand 0. At
                // i = 5, y is 0.5, so that point is half a turn ahead of the bottom one.
                float circleAngle = turn + y * 2 * TrigHelper.PI + strand * TrigHelper.PI;
                float x = 0.8F * TrigHelper.cos(circleAngle);
                float z = 0.8F * TrigHelper.sin(circleAngle);
                Particles.displayColor(ParticleType.REDSTONE, location.clone().add(x, y, z), 170, 0, 0, 1.0, 1);
            }
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
