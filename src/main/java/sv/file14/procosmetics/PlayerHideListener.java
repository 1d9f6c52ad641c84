/*
 * Removes a player's cosmetics when a PlayerHideEvent from the vanish API reports them being
 * hidden; events that were cancelled are not handled.
 */
package sv.file14.procosmetics;

import de.myzelyam.api.vanish.PlayerHideEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class PlayerHideListener
        implements Listener {

    private final Core core;

    public PlayerHideListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerHide(PlayerHideEvent event) {
        Player player = event.getPlayer();
        if (!player.isOnline()) {
            return;
        }
        User user = core.getUserManager().getUser(player);
        // Without a loaded User there is nothing to unequip, so the event is dropped.
        if (user == null) {
            return;
        }
        user.unequipCosmetics(true);
    }

}
