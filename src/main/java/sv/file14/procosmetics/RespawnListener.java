/*
 * Handles every respawn by passing the player to the respawn manager. For players with a User it
 * then re-equips their last cosmetics at once and also schedules a RespawnTask.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

import sv.file14.procosmetics.user.User;

public class RespawnListener
        implements Listener {

    /**
     * Package-private rather than private, so other classes in this package can read it.
     */
    final Core core;

    public RespawnListener(Core core) {
        this.core = core;
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        User user = core.getUserManager().getUser(player);

        // This runs before the null check, so the respawn manager sees every respawning player,
        // including those without a User.
        core.getRespawnManager().handleRespawn(player);

        if (user == null) {
            return;
        }
        // Schedules follow-up work for the respawned player on the next tick
        new RespawnTask(this, player, user).runTask(core);
        user.equipLastCosmetics(true);
    }

}
