package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * Fills the placeholders in the texts the cosmetics show to a user.
 */
public class PlaceholderManager {

    /**
     * The text with the user's placeholders filled; for now it is given back as it is.
     */
    public String replacePlaceholders(User user, String text) {
        return text;
    }
}
