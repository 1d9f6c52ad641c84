/*
 * Resolves placeholders in text for a player by passing both directly to
 * PlaceholderAPI.setPlaceholders.
 */
package sv.file14.procosmetics;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class PlaceholderApiHook extends PlaceholderHook {

    @Override
    public String setPlaceholders(final Player player, final String text) {
        return PlaceholderAPI.setPlaceholders(player, text);
    }
}
