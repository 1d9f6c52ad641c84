/*
 * Cancels damage events for two cases. The first is any entity carrying the protection metadata
 * key. The second is players hurt by falling or suffocation whose user record has fall damage
 * protection switched on.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

import sv.file14.procosmetics.user.User;

public class DamageListener implements Listener {

    private final Core core;

    public DamageListener(Core core) {
        this.core = core;
    }

    public static final String entityProtectionKey = "";

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        Entity entity = event.getEntity();
        // Marked entities are spared every kind of damage, and the method returns at once, so the
        // player checks never run for them.
        if (entity.hasMetadata(entityProtectionKey)) {
            event.setCancelled(true);
            return;
        }

        DamageCause cause = event.getCause();
        if (entity instanceof Player) {
            // Only these two causes are checked; any other damage to a protected player still
            // applies.
            if (cause == DamageCause.FALL || cause == DamageCause.SUFFOCATION) {
                Player player = (Player) entity;
                User user = core.getUserManager().getUser(player);
                // A player with no user record gets null here and takes damage as usual.
                if (user != null && user.hasFallDamageProtection()) {
                    event.setCancelled(true);
                }
            }
        }
    }

}
