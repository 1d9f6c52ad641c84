package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * A turning ring of flames at the feet with witch magic rising inside it.
 */
public class FlameOfMagicEffect extends AbstractParticleEffect {
    private int angle;

    public FlameOfMagicEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.FLAME_OF_MAGIC);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation().add(0, 0.1D, 0);
        if (isUserMoving()) {
            Particles.display(ParticleType.FLAME, location, 0.0, 1);
            Particles.display(ParticleType.SPELL_WITCH, location, 0.0, 1);
            return;
        }
        // Eight flames 45° apart, turning 5° per update.
        for (int i = 0; i < 8; i++) {
            float circleAngle = TrigHelper.toRadians(5 * angle + 45 * i);
            float x = TrigHelper.cos(circleAngle);
            float z = TrigHelper.sin(circleAngle);
            Particles.display(ParticleType.FLAME, location.clone().add(x, 0, z), 0.0, 1);
        }
        // The magic climbs 0.1 per update to 2 blocks, then starts again at the feet.
        Particles.display(ParticleType.SPELL_WITCH, location.clone().add(0, (angle % 20) * 0.1D, 0), 0.3D, 0.0D, 0.3D, 0.0D, 3);
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
