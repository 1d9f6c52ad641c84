/*
 * Owns one User per online player, keyed by UUID in the order they were added. createUser builds
 * the user, which loads its file, and then equips the user's saved cosmetics. A quit or saveAll
 * unequips and saves each user before it is dropped. Each run call ticks every current user once.
 */
package sv.file14.procosmetics.user;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import sv.file14.procosmetics.Core;

/**
 * The users of the online players: made at join from the data file, saved at quit; ticks them.
 */
public class UserManager implements Listener, Runnable {

    private final Core core;
    private final Map<UUID, User> users = new LinkedHashMap<>();

    public UserManager(Core core) {
        this.core = core;
    }

    public User createUser(Player player) {
        User user = new User(core, player);
        // Stored before equipping, so any getUser call made while the cosmetics equip already
        // finds it. A second call for the same player replaces the earlier user.
        users.put(player.getUniqueId(), user);
        user.equipLastCosmetics(true);
        return user;
    }

    public User getUser(Player player) {
        return users.get(player.getUniqueId());
    }

    public Collection<User> getUsers() {
        // A copy, so callers can iterate while users are added or removed.
        return new ArrayList<>(users.values());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        User user = users.remove(event.getPlayer().getUniqueId());
        if (user != null) {
            // Unequip comes before save; save writes the last cosmetics, which unequipping keeps,
            // so the choices come back on the next createUser.
            user.unequipCosmetics(true);
            user.save();
        }
    }

    /**
     * Unequips and saves every user, as at a stop.
     */
    public void saveAll() {
        // Loops over the copy from getUsers, then clears the map in one step.
        for (User user : getUsers()) {
            user.unequipCosmetics(true);
            user.save();
        }
        users.clear();
    }

    @Override
    public void run() {
        for (User user : users.values()) {
            user.tick();
        }
    }
}
