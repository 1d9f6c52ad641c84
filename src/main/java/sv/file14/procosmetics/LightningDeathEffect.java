/*
 * Strikes a lightning effect at the player's location on death; Bukkit's strikeLightningEffect is
 * visual only and does no damage and starts no fire.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;

public class LightningDeathEffect extends AbstractDeathEffect {

    public LightningDeathEffect(Core core, User user) {
        super(core, user, AbstractDeathEffectType.LIGHTNING_DEATH);
    }

    @Override
    protected void playEffect() {
        player.getWorld().strikeLightningEffect(player.getLocation());
    }

}
