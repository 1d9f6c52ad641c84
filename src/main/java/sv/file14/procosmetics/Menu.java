package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * A menu that can be opened for a user by its name.
 */
public interface Menu {

    void open(User user);
}
