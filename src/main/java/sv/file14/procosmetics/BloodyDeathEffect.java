/*
 * Plays a burst of redstone-block crack particles around a dying player when the death effect
 * runs. How many appear depends on a cached value shared through WetDeathEffect, read once before
 * the loop.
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

public class BloodyDeathEffect extends AbstractDeathEffect {

    public BloodyDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.BLOODY_DEATH);
    }

    @Override
    protected void playEffect() {
        // Read once, so every pass sees the same value; when it is non-null, the loop ends after
        // its first particle.
        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation().add(0.0D, 1.0D, 0.0D);
        ItemStack itemStack = new ItemStack(Material.REDSTONE_BLOCK);
        int i = 0;
        // Emits 70 particles when the cached value is null, otherwise just one.
        while (i < 70) {
            // Each particle gets its own random vector, with every axis drawn from -5 to 5, plus
            // the same 0.1 argument.
            Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), itemStack, 0.1D);
            ++i;
            if (string != null)
                break;
        }
    }
}
