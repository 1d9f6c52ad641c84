/*
 * Shows note particles whose value noteIndex/24 changes on every call. The note appears 0.6 above
 * the player while moving, or 2.2 above on a circle of radius 0.6 while standing. angle advances
 * only in the standing case, and noteIndex advances in both cases.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Notes of changing color circling above the player.
 */
public class MusicEffect extends AbstractParticleEffect {
    private int angle;
    private int noteIndex;

    public MusicEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.MUSIC);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.displayNote(location.add(0, 0.6D, 0), noteIndex / 24.0D);
        } else {
            float circleAngle = 12 * TrigHelper.toRadians(angle);
            float radius = 0.6F;
            float x = radius * TrigHelper.cos(circleAngle);
            float z = radius * TrigHelper.sin(circleAngle);
            Particles.displayNote(location.add(x, 2.2D, z), noteIndex / 24.0D);
            angle++;
            if (angle > 360)
                angle = 0;
        }

        // After a call that displayed noteIndex 24 (value 1.0), the counter resets to 0. The
        // values passed therefore run from 0.0 to 1.0.
        if (noteIndex > 23) {
            noteIndex = 0;
            return;
        }
        noteIndex++;
    }
}
