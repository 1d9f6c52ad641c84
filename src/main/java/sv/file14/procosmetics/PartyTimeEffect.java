/*
 * Shows three item-crack particles of the party-time item around the player on each update. While
 * moving, they appear 0.6 above the player with zero speed. While standing, they appear 2.4 above
 * the player on a circle of radius 0.8 with speed 0.04. angle advances only while standing.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffect;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Item crack particles circling above the player.
 */
public class PartyTimeEffect extends AbstractParticleEffect {
    private int angle;


    public PartyTimeEffect(Core core, User user) {
        super(core, user, AbstractParticleEffectType.PARTY_TIME);
    }

    @Override
    public void onUpdate() {
        Location location = player.getLocation();
        if (isUserMoving()) {
            location.add(0, 0.6D, 0);
            for (int i = 0; i < 3; i++)
                Particles.displayItemCrack(location, 0.2D, 0.2D, 0.2D, CosmeticItems.PARTY_TIME.toItemStack(), 0.0D);
            return;
        }
        // The counter is multiplied by 14 after toRadians. angle wraps to 0 after passing 360.
        float circleAngle = 14 * TrigHelper.toRadians(angle);
        float radius = 0.8F;
        float x = radius * TrigHelper.cos(circleAngle);
        float z = radius * TrigHelper.sin(circleAngle);

        location.add(x, 2.4D, z);
        for (int i = 0; i < 3; i++) {
            Particles.displayItemCrack(location, 0.2D, 0.2D, 0.2D, CosmeticItems.PARTY_TIME.toItemStack(), 0.04D);
        }
        angle++;
        if (angle > 360)
            angle = 0;
    }
}
