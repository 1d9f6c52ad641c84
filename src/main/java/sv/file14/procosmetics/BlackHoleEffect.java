/*
 * Draws one frame per update. While the user moves it leaves two witch-spell particles 0.2 above
 * the feet and stops there. Otherwise it places three large-smoke points turning around a spot 0.1
 * above the feet, puts a small witch-spell cloud at that spot and advances the angle counter.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Smoke that spirals into a dark swirl at the player's feet.
 */
public class BlackHoleEffect extends AbstractParticleEffect {
    /**
     * Runs from 0 to 360 and then wraps. It sets the arms' turn at 12° per step and, taken mod 15,
     * their radius: angle 7 gives 1.5 - 0.7 = 0.8.
     */
    private int angle;

    public BlackHoleEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.BLACK_HOLE);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.SPELL_WITCH, location.add(0, 0.2D, 0), 0.0, 2);
            return;
        }
        // The location is raised once before the loop, so the arms and the centre cloud share that
        // height.
        location.add(0, 0.1D, 0);
        // Three arms wind inwards: each starts 1.5 out and reaches the centre after 15 updates.
        float radius = 1.5F - (angle % 15) * 0.1F;
        for (int arm = 0; arm < 3; arm++) {
            // The arms sit 2π/3 apart and the set turns 12° per update, so at angle 30 it has made
            // exactly one full turn.
            float circleAngle = 12 * TrigHelper.toRadians(angle) + arm * 2 * TrigHelper.PI / 3;
            float x = radius * TrigHelper.cos(circleAngle);
            float z = radius * TrigHelper.sin(circleAngle);
            Particles.display(ParticleType.SMOKE_LARGE, location.clone().add(x, 0, z), 0.0, 1);
        }
        Particles.display(ParticleType.SPELL_WITCH, location, 0.1D, 0.0D, 0.1D, 0.0D, 2);
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
