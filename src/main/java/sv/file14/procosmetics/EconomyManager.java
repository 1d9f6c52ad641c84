package sv.file14.procosmetics;

/**
 * Hands out the coin provider.
 */
public class EconomyManager {

    private final EconomyProvider economyProvider = new EconomyProvider();

    public EconomyProvider getEconomyProvider() {
        return economyProvider;
    }
}
