// Stand-in for PlaceholderAPI, not the real plug-in: only what the plug-in calls.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import standin.StandIn;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

    private PlaceholderAPI() {
    }

    /** The registered expansions of this server run, by identifier. */
    public static final class Expansions {
        public final Map<String, PlaceholderExpansion> byId = new HashMap<>();
    }

    private static Expansions expansions() {
        return StandIn.get().state(Expansions.class, Expansions::new);
    }

    /** Replaces each %identifier_params% that the player expansion or a registered expansion knows. */
    public static String setPlaceholders(Player player, String text) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String id = m.group(1).toLowerCase();
            String value = null;
            if (id.equals("player") && m.group(2).equals("name")) {
                value = player == null ? null : player.getName();
            } else if (expansions().byId.containsKey(id)) {
                value = expansions().byId.get(id).onPlaceholderRequest(player, m.group(2));
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        return m.appendTail(out).toString();
    }
}
