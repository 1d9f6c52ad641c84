package sv.file14.procosmetics.cosmetic.emote;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * An emote plays once: onTick() runs each tick with ticks counting up from 0, then the emote ends by itself.
 */
public abstract class BaseEmote extends AbstractCosmetic {

    /** Ticks an emote plays; the last particle tick of any emote is 34. */
    private static final int DURATION = 40;

    protected int ticks;

    public BaseEmote(Core core, User user, AbstractEmoteType type) {
        super(core, user, type, CosmeticCategoryType.EMOTES);
    }

    protected abstract void onTick();

    @Override
    protected void onEquip() {
        ticks = 0;
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        onTick();
        if (++ticks >= DURATION) {
            user.fullyUnequipCosmetic(CosmeticCategoryType.EMOTES, true);
        }
    }

    @Override
    protected void onUnequip() {
    }
}
