package sv.file14.procosmetics;

import org.bukkit.entity.Player;

/**
 * Fills the placeholders of a text for a player, through a placeholder plug-in.
 */
public abstract class PlaceholderHook {

    public abstract String setPlaceholders(Player player, String text);
}
