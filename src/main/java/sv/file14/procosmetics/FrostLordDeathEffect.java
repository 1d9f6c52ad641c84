/*
 * Bursts quartz-block crack particles from one block above the player on death. As in the other
 * death effects here, a shared cached value from WetDeathEffect decides whether the full burst or
 * a single particle is shown.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class FrostLordDeathEffect extends AbstractDeathEffect {

    public FrostLordDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.FALL_OF_THE_FROST_LORD);
    }

    @Override
    protected void playEffect() {

        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        // A single stack serves every particle in the loop.
        ItemStack itemStack = new ItemStack(Material.QUARTZ_BLOCK);
        int i = 0;
        // Emits 70 particles if the cached value is null, otherwise 1; each gets a random vector
        // with components from -5 to 5 and the 0.1 argument.
        while (i < 70) {
            Particles.displayItemCrack(location,
                    new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)),
                    itemStack, 0.1D);
            ++i;
            if (string != null)
                break;
        }
    }

}
