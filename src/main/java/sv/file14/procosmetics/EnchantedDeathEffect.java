/*
 * Spawns one burst of 150 enchantment-table particles around the player when the death effect
 * plays.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EnchantedDeathEffect extends AbstractDeathEffect {

    public EnchantedDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.ENCHANTED_DEATH);
    }

    @Override
    protected void playEffect() {
        // The height is random, 0.8 to 2.0 blocks above the player's feet, and is chosen once, so
        // the whole burst shares it.
        Particles.display(ParticleType.ENCHANTMENT_TABLE,
                player.getLocation().add(0.0D, RandomUtil.randomDouble(0.8D, 2.0D), 0.0D), 1.2D, 150);
    }
}
