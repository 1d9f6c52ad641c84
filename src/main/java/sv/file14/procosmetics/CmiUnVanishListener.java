/*
 * Restores a player's last equipped cosmetics when a CMIPlayerUnVanishEvent reports them becoming
 * visible again; it is the counterpart of the CMI vanish listener.
 */
package sv.file14.procosmetics;

import com.Zrips.CMI.events.CMIPlayerUnVanishEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import sv.file14.procosmetics.user.User;

public class CmiUnVanishListener
        implements Listener {

    private final Core core;

    public CmiUnVanishListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onCmiPlayerUnVanish(CMIPlayerUnVanishEvent event) {
        Player player = event.getPlayer();
        // Players who went offline before the event was handled are skipped, so cosmetics are
        // never re-equipped for an absent player.
        if (!player.isOnline()) {
            return;
        }
        User user = core.getUserManager().getUser(player);

        if (user == null) {
            return;
        }
        user.equipLastCosmetics(true);
    }

}
