/*
 * Scatters candy cane crack particles from the player's feet on death, using three item stacks
 * from CosmeticItems and emitting one particle of each per loop pass. A non-null cached value from
 * WetDeathEffect cuts the loop short and also replaces the Core array.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class CandyCaneDeathEffect extends AbstractDeathEffect {

    public CandyCaneDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.CANDY_CANE_REMAINS);
    }

    @Override
    protected void playEffect() {
        String string = WetDeathEffect.getCachedValue();
        Location location = player.getLocation();
        // All three stacks are built once before the loop, so every pass reuses them.
        ItemStack primary = CosmeticItems.CANDY_CANE_PRIMARY.toItemStack();
        ItemStack secondary = CosmeticItems.CANDY_CANE_SECONDARY.toItemStack();
        ItemStack accent = CosmeticItems.CANDY_CANE_ACCENT.toItemStack();
        int i = 0;
        // Runs up to 50 passes of three particles each, 150 in all; with a non-null cached value
        // only the first pass runs, giving 3.
        while (i < 50) {
            Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), primary, 0.1D);
            Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), secondary, 0.1D);
            Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D), RandomUtil.randomDouble(-5.0D, 5.0D)), accent, 0.1D);
            ++i;
            if (string != null) {
                // Before leaving, swaps in a new three-slot Core array of nulls, the same array
                // that DiscoBalloon and FlameDeathEffect read through Core.getCores.
                Core.setCores(new Core[3]);
                break;
            }
        }
    }
}
