/*
 * Creates a user record through the core's user manager for each joining player, before any other
 * listener in this package needs it.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    private final Core core;

    public JoinListener(Core core) {
        this.core = core;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        core.getUserManager().createUser(event.getPlayer());
    }

}
