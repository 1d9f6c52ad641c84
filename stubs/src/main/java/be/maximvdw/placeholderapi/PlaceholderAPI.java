// Stand-in for MVdWPlaceholderAPI, not the real plug-in: only what the plug-in calls.
package be.maximvdw.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import standin.StandIn;

public final class PlaceholderAPI {
    private PlaceholderAPI() {
    }

    /** The registered placeholders of this server run, by name. */
    public static final class Replacers {
        public final Map<String, PlaceholderReplacer> byName = new LinkedHashMap<>();
    }

    private static Replacers replacers() {
        return StandIn.get().state(Replacers.class, Replacers::new);
    }

    public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
        return replacers().byName.putIfAbsent(placeholder.toLowerCase(), replacer) == null;
    }

    /** Replaces each {placeholder} a plug-in registered with what its replacer gives for the player. */
    public static String replacePlaceholders(Player player, String text) {
        for (Map.Entry<String, PlaceholderReplacer> e : replacers().byName.entrySet()) {
            String key = "{" + e.getKey() + "}";
            if (text.contains(key)) {
                text = text.replace(key, e.getValue().onPlaceholderReplace(new PlaceholderReplaceEvent(player)));
            }
        }
        return text;
    }
}
