package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * Fills the placeholders in the texts the cosmetics show to a user, through the placeholder plug-in's
 * hook when one is present.
 */
public class PlaceholderManager {

    private final PlaceholderHook hook;

    public PlaceholderManager(PlaceholderHook hook) {
        this.hook = hook;
    }

    /**
     * The text with the user's placeholders filled, or as it is without a placeholder plug-in.
     */
    public String replacePlaceholders(User user, String text) {
        return hook == null ? text : hook.setPlaceholders(user.getPlayer(), text);
    }
}
