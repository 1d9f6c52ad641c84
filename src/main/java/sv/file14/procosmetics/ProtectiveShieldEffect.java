/*
 * While the player stands still, draws rings of magic-crit particles that sweep vertically like a
 * sphere on a repeating 40-tick cycle. cycleTick decides whether a ring is drawn, and wavePhase
 * sets the height and width of each ring. Any movement shows a small puff at 0.4 above the player
 * and resets both fields, so the shield restarts from the top.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Rings of magic crits forming a shield around the player.
 */
public class ProtectiveShieldEffect extends AbstractParticleEffect {
    private int cycleTick;
    private float wavePhase;


    public ProtectiveShieldEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.PROTECTIVE_SHIELD);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.CRIT_MAGIC, location.add(0, 0.4, 0), 0.0, 3);
            wavePhase = 0.0F;
            cycleTick = 0;
            return;
        }
        cycleTick++;
        // On tick 40 the cycle restarts with nothing drawn. Ticks 21 to 39 are also skipped, so
        // rings appear only on ticks 1 to 20.
        if (cycleTick >= 40) {
            cycleTick = 0;
            return;
        }
        if (cycleTick > 20)
            return;
        // Each drawn tick adds π/10, so one cycle of 20 rings covers a full period. sin of the
        // phase scales the ring width, and cos moves the ring between heights 0.1 and 2.7.
        // wavePhase is not cleared when the cycle restarts, so it keeps growing until the reset
        // below.
        wavePhase += TrigHelper.PI / 10.0F;
        float radius = 1.3F;
        // u steps by π/15, giving about 30 points per ring.
        for (float u = 0.0F; u <= 2 * TrigHelper.PI; u += TrigHelper.PI / 15.0F) {
            float ringScale = TrigHelper.sin(wavePhase);
            float x = radius * TrigHelper.cos(u) * ringScale;
            float y = radius * TrigHelper.cos(wavePhase) + 1.4F;
            float z = radius * TrigHelper.sin(u) * ringScale;

            location.add(x, y, z);
            Particles.display(ParticleType.CRIT_MAGIC, location, 0.0D, 1);
            // Subtracting the same offset restores the shared Location, so each point starts from
            // the base position.
            location.subtract(x, y, z);
        }
        if (wavePhase > 25.132741228718345D)
            wavePhase=0.0F;
    }
}
