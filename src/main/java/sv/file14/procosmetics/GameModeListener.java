/*
 * Hides cosmetics while a player is in spectator mode and brings back their last cosmetics when
 * they leave it. Any game mode change that neither enters nor leaves spectator does nothing.
 */
package sv.file14.procosmetics;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

import sv.file14.procosmetics.user.User;

public class GameModeListener
        implements Listener {

    private final Core core;

    public GameModeListener(Core core) {
        this.core = core;
    }

    @EventHandler(ignoreCancelled = true)
    public void onGameModeChange(PlayerGameModeChangeEvent event) {
        Player player = event.getPlayer();
        // The event fires before the change is applied, so this still reads the mode being left.
        GameMode oldGamemode = player.getGameMode();
        // Entering spectator is checked first and returns early, so the restore branch below runs
        // only when the new mode is something else, for example spectator to survival.
        if (event.getNewGameMode() == GameMode.SPECTATOR) {
            User user = core.getUserManager().getUser(player);
            if (user == null) {
                return;
            }
            user.unequipCosmetics(true);
            return;
        }
        if (oldGamemode == GameMode.SPECTATOR) {
            User user = core.getUserManager().getUser(player);
            if (user == null) {
                return;
            }
            user.equipLastCosmetics(true);
        }
    }

}
