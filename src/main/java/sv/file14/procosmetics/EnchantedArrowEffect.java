package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Enchantment glyphs along the flight and a cloud of them where the arrow lands, as the enchanted
 * death.
 */
public class EnchantedArrowEffect extends AbstractArrowEffect {

    public EnchantedArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.ENCHANTED_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.ENCHANTMENT_TABLE, arrowLocation, 0.0D, 2);
    }

    @Override
    public void onArrowHit() {
        Particles.display(ParticleType.ENCHANTMENT_TABLE, arrowLocation, 1.2D, 150);
    }
}
