package sv.file14.procosmetics;

import sv.file14.procosmetics.user.User;

/**
 * Coins, kept in the user's data.
 */
public class EconomyProvider {

    public int getCoins(User user) {
        return user.getCoins();
    }

    public void setCoins(User user, int coins) {
        user.setCoins(coins);
    }
}
