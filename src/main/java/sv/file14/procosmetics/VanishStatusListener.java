/*
 * Reacts to the VanishStatusChangeEvent vanish toggle. Vanishing removes the player's cosmetics
 * and unvanishing re-equips the last ones, for online players with a loaded User only.
 */
package sv.file14.procosmetics;

import net.ess3.api.events.VanishStatusChangeEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class VanishStatusListener
        implements Listener {

    private final Core core;

    public VanishStatusListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onVanishStatusChange(VanishStatusChangeEvent event) {
        // The affected user's base object may not resolve to a Player, so the result is checked
        // for null below before any use.
        Player player = event.getAffected().getBase().getPlayer();

        if (player == null || !player.isOnline()) {
            return;
        }
        User user = core.getUserManager().getUser(player);
        if (user == null) {
            return;
        }

        // getValue() holds the new vanish state: true means the player is now vanished, false
        // means they are visible again.
        if (event.getValue()) {
            user.unequipCosmetics(true);
        } else {
            user.equipLastCosmetics(true);
        }

    }

}
