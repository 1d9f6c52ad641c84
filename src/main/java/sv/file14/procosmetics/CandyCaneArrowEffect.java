package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class CandyCaneArrowEffect extends AbstractArrowEffect {

    public CandyCaneArrowEffect(Core instance, User user) {

        super(instance, user, AbstractArrowEffectType.CANDY_CANE_ARROWS);
    }

    /**
     * @see AbstractArrowEffect#onUpdate()
     */
    @Override
    public void onUpdate() {

        int[] guard = GuardState.getFlags();

        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_STRIPE.getItem(), 0.0, 2);
        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_BASE.getItem(), 0.0, 2);
        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_TRIM.getItem(), 0.0, 2);

        if (guard == null)
            Core.setGuardCores(new Core[2]);
    }

    /**
     * @see AbstractArrowEffect#onArrowHit()
     */
    @Override
    public void onArrowHit() {

        int[] guard = GuardState.getFlags();
        ItemStack item1 = CosmeticItems.CANDY_CANE_STRIPE.getItem();
        ItemStack item2 = CosmeticItems.CANDY_CANE_BASE.getItem();
        ItemStack item3 = CosmeticItems.CANDY_CANE_TRIM.getItem();

        for (int i = 0; i < 20; i++) {

            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0)), item1, 0.1, 3);
            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0)), item2, 0.1, 3);
            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0),
                    RandomUtil.range(-5.0, 5.0)), item3, 0.1, 3);

            if (guard == null)
                break;
        }

        if (Core.getGuardCores() != null)
            GuardState.setFlags(new int[1]);
    }

}
