/*
 * Cancels any player's attempt to shear an entity that carries metadata under metadataKey.
 */
package sv.file14.procosmetics;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class ShearProtectionListener
        implements Listener {

    /**
     * Metadata stored under this key marks an entity that players cannot shear; interning gives
     * one shared String instance.
     */
    public static final String metadataKey = "".intern();

    @EventHandler(ignoreCancelled = true)
    public void onShearEntity(PlayerShearEntityEvent event) {
        if (event.getEntity().hasMetadata(metadataKey)) {
            event.setCancelled(true);
        }
    }

}
