package sv.file14.procosmetics;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.user.User;

/**
 * Takes a respawning player's cosmetics off where they died, to be equipped again where they live.
 */
public class RespawnManager {

    private final Core core;

    public RespawnManager(Core core) {
        this.core = core;
    }

    public void handleRespawn(Player player) {
        User user = core.getUserManager().getUser(player);
        if (user != null) user.unequipCosmetics(true);
    }
}
