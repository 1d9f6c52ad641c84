/*
 * Trails happy-villager particles behind a flying arrow on each update and bursts emerald-block
 * crack particles where it lands. The landing burst reads SparklyArrowEffect's static cache, which
 * that class's static block fills with a five-element array when it is null.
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

public class GreenArrowEffect extends AbstractArrowEffect {

    public GreenArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.GREEN_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.VILLAGER_HAPPY, arrowLocation, 0.0, 2);
    }

    @Override
    public void onArrowHit() {
        // Reading the cache loads SparklyArrowEffect if needed, so its static block has run and
        // the array is non-null unless setCache was given null.
        int[] cached = SparklyArrowEffect.getCache();
        ItemStack itemStack = new ItemStack(Material.EMERALD_BLOCK);
        int i = 0;
        // Emits up to 70 particles; unlike the death effects, this loop stops after one when the
        // cache is null, not when a value is present.
        while (i < 70) {
            Particles.displayItemCrack(arrowLocation,
                    new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), itemStack, 0.1D);
            ++i;
            if (cached == null)
                break;
        }
    }

}
