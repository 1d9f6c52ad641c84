/*
 * Draws a red trail behind a flying arrow and a burst of redstone-block fragments where it hits,
 * filling the onUpdate and onArrowHit hooks of AbstractArrowEffect. Both draw at arrowLocation,
 * which the base class supplies.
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

public class BloodyArrowEffect extends AbstractArrowEffect {

    /**
     * Constructor
     * @param instance
     * @param user
     */
    public BloodyArrowEffect(Core instance, User user) {

        super(instance, user, AbstractArrowEffectType.BLOODY_ARROWS);
    }

    /**
     * @see AbstractArrowEffect#onUpdate()
     */
    @Override
    public void onUpdate() {

        // Passes 255, 0, 0 as the colour, which is pure red in RGB.
        Particles.displayColor(
            ParticleType.REDSTONE, arrowLocation, 255, 0, 0, 0.0, 5);
    }

    /**
     * @see AbstractArrowEffect#onArrowHit()
     */
    @Override
    public void onArrowHit() {

        // When the stored array is null, the loop below stops after its first pass, so one
        // fragment is drawn instead of 70.
        int[] guard = IntArrayStore.getData();
        // One ItemStack is built before the loop and reused for every fragment.
        ItemStack item = new ItemStack(Material.REDSTONE_BLOCK);

        for (int i = 0; i < 70; i++) {

            // Each part of the vector is drawn at random between -5.0 and 5.0, so fragments
            // scatter in all directions around the hit point.
            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0)), item, 0.1);

            if (guard == null)
                break;
        }
    }

}
