/*
 * Decorates a body guard pet with particles on a fixed cadence driven by the private updates
 * counter. Every fifth update it shows heart and firework-spark particles at the entity's
 * position, and every fifteenth update it also plays the iron golem rose effect. The counter then
 * advances and wraps back to zero once it passes 360.
 */
package sv.file14.procosmetics;

import org.bukkit.EntityEffect;
import org.bukkit.Location;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BodyGuardPet extends AbstractPet {

    private int updates;

    public BodyGuardPet(Core core, User user) {
        super(core, user, AbstractPetType.BODY_GUARD);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // With updates at 0, 5, 10 and so on, particles appear; the rose effect fires at 0, 15, 30
        // and so on, because every multiple of 15 is also a multiple of 5.
        if (updates % 5 == 0) {
            Location location = entity.getLocation();

            Particles.display(ParticleType.HEART, location, 0.6f, 1f, 0.6f, 0.1f, 2);
            Particles.display(ParticleType.FIREWORKS_SPARK, location, 1f, 1f, 1f, 0.3f, 2);

            if (updates % 15 == 0) {
                entity.playEffect(EntityEffect.IRON_GOLEM_ROSE);
            }
        }
        // The counter runs 0 to 360 inclusive, and 360 is divisible by both 5 and 15, so tick 360
        // and the reset tick 0 both fire in a row.
        if (++updates > 360) {
            updates = 0;
        }

    }

}
