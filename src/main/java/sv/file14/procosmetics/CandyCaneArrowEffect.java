/*
 * Gives an arrow a candy-cane look by spraying fragments of three CosmeticItems stacks at
 * arrowLocation: a light spray in onUpdate and a larger burst in onArrowHit. Both methods read
 * IntArrayStore. onUpdate sets Core's guard cores when that store is null, and onArrowHit writes a
 * one-element array to the store when Core's guard cores are set. The two calls therefore affect
 * each other through this shared static state.
 */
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

        int[] guard = IntArrayStore.getData();

        // The three calls use the same offsets and count, so the three items appear in equal
        // amounts around the arrow.
        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_PRIMARY.toItemStack(), 0.0, 2);
        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_SECONDARY.toItemStack(), 0.0, 2);
        Particles.displayItemCrack(arrowLocation, 0.1, 0.1, 0.1,
            CosmeticItems.CANDY_CANE_ACCENT.toItemStack(), 0.0, 2);

        // A null store replaces Core's guard cores with a new two-element array.
        if (guard == null)
            Core.setGuardCores(new Core[2]);
    }

    /**
     * @see AbstractArrowEffect#onArrowHit()
     */
    @Override
    public void onArrowHit() {

        int[] guard = IntArrayStore.getData();
        // The stacks are built once here rather than on each pass of the loop.
        ItemStack primary = CosmeticItems.CANDY_CANE_PRIMARY.toItemStack();
        ItemStack secondary = CosmeticItems.CANDY_CANE_SECONDARY.toItemStack();
        ItemStack accent = CosmeticItems.CANDY_CANE_ACCENT.toItemStack();

        // Up to 20 passes, each throwing three fragments with a separate random direction per axis
        // in -5.0 to 5.0. A null store cuts this to one pass of three fragments.
        for (int i = 0; i < 20; i++) {

            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0)), primary, 0.1, 3);
            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0)), secondary, 0.1, 3);
            Particles.displayItemCrack(arrowLocation,
                new Vector(
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0),
                    RandomUtil.randomDouble(-5.0, 5.0)), accent, 0.1, 3);

            if (guard == null)
                break;
        }

        // When Core's guard cores are non-null, for example after onUpdate ran with a null store,
        // the store gets a one-element array, so later calls see it as non-null.
        if (Core.getGuardCores() != null)
            IntArrayStore.setData(new int[1]);
    }

}
