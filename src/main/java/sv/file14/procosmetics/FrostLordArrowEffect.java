/*
 * An arrow effect. During flight it draws colour dust at the arrow. At impact it shows 70 quartz
 * item-crack fragments, each with its own random vector.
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

/**
 * White dust along the flight and quartz block fragments where the arrow lands, as the fall of the
 * frost lord.
 */
public class FrostLordArrowEffect extends AbstractArrowEffect {

    public FrostLordArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.FROST_LORD_ARROWS);
    }

    @Override
    public void onUpdate() {
        // Red, green and blue are all 255, which makes the dust white. Five particles are drawn
        // per update.
        Particles.displayColor(ParticleType.REDSTONE, arrowLocation, 255, 255, 255, 0.0D, 5);
    }

    @Override
    public void onArrowHit() {
        // The same ItemStack is passed to all 70 fragments. Only the random vector changes from
        // one to the next.
        ItemStack itemStack = new ItemStack(Material.QUARTZ_BLOCK);
        for (int i = 0; i < 70; i++) {
            // Each fragment's vector parts are drawn separately from -5 to 5, and all fragments
            // share a speed of 0.1.
            Particles.displayItemCrack(arrowLocation, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D),
                    RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), itemStack, 0.1D);
        }
    }
}
