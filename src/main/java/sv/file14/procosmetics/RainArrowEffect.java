/*
 * Drips water particles behind a flying arrow and, on impact, bursts lapis-block crack particles
 * out from the hit point. The burst size comes from a null check on SparklyArrowEffect's shared
 * cache.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class RainArrowEffect extends AbstractArrowEffect {

    public RainArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.RAIN_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.DRIP_WATER, arrowLocation, 0.0D, 2);
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        // One stack is built per hit and reused for every particle.
        ItemStack itemStack = new ItemStack(Material.LAPIS_BLOCK);
        int i = 0;
        // Emits seventy particles while the cache is non-null; a null cache ends the loop after
        // the first. Each gets a random vector with components from -5 to 5 and the 0.1 argument.
        while (i < 70) {
            Particles.displayItemCrack(arrowLocation,
                    new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)),
                    itemStack, 0.1D);
            ++i;
            if (cached == null)
                break;
        }
    }

}
