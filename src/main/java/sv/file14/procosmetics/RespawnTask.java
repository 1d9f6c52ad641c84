/*
 * A scheduled task that gives the player the menu item through the core's menu manager. It does so
 * only if the player is still online and the user manager still maps them to the same User object
 * captured when the task was created.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import sv.file14.procosmetics.user.User;

/**
 * Gives a respawned player the menu item again, the tick after the respawn.
 */
public class RespawnTask extends BukkitRunnable {

    private final RespawnListener listener;
    private final Player player;
    private final User user;

    public RespawnTask(RespawnListener listener, Player player, User user) {
        this.listener = listener;
        this.player = player;
        this.user = user;
    }

    @Override
    public void run() {
        if (player.isOnline() && listener.core.getUserManager().getUser(player) == user) {
            listener.core.getMenuManager().giveMenuItem(player);
        }
    }
}
