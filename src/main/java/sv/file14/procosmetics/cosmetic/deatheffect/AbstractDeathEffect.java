/*
 * Subclasses supply only playEffect; equipping and unequipping do nothing here, so the effect runs
 * solely from the death listener.
 */
package sv.file14.procosmetics.cosmetic.deatheffect;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Base of the death effects: plays the effect once where the owner dies.
 */
public abstract class AbstractDeathEffect extends AbstractCosmetic {

    public AbstractDeathEffect(Core core, User user, AbstractDeathEffectType type) {
        super(core, user, type, CosmeticCategoryType.DEATH_EFFECTS);
    }

    @Override
    protected void onEquip() {
    }

    @Override
    protected void onUnequip() {
    }

    protected abstract void playEffect();

    @EventHandler
    public void onEvent(PlayerDeathEvent event) {
        // Identity check against the owner: deaths of other players never play this effect, and it
        // plays on each death of the owner that the listener receives.
        if (event.getEntity() == player) {
            playEffect();
        }
    }
}
