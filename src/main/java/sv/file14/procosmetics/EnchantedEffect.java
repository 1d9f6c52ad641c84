package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Enchanting glyphs that fly in from a turning ring to the player's head.
 */
public class EnchantedEffect extends AbstractParticleEffect {
    private int angle;

    public EnchantedEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.ENCHANTED);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            Particles.display(ParticleType.ENCHANTMENT_TABLE, location.add(0, 1.0D, 0), 0.5D, 3);
            return;
        }
        // A glyph starts at its direction from the point and flies to it, so these come in to the head
        // from four points 1.5 out, turning 8° per update.
        location.add(0, 1.8D, 0);
        for (int i = 0; i < 4; i++) {
            float circleAngle = TrigHelper.toRadians(8 * angle + 90 * i);
            Vector direction = new Vector(1.5F * TrigHelper.cos(circleAngle), 0.3D, 1.5F * TrigHelper.sin(circleAngle));
            Particles.display(ParticleType.ENCHANTMENT_TABLE, location, direction, 1.0D);
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
