/*
 * Re-equips a player's last cosmetics when a PlayerShowEvent from the vanish API reports them
 * becoming visible again.
 */
package sv.file14.procosmetics;

import de.myzelyam.api.vanish.PlayerShowEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class PlayerShowListener
        implements Listener {

    private final Core core;

    public PlayerShowListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerShow(PlayerShowEvent event) {
        Player player = event.getPlayer();
        if (!player.isOnline()) {
            return;
        }
        User user = core.getUserManager().getUser(player);
        // Without a loaded User there is no saved cosmetic state to restore, so nothing happens.
        if (user == null) {
            return;
        }
        user.equipLastCosmetics(true);
    }

}
