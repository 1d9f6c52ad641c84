package sv.file14.procosmetics.cosmetic;

public enum CosmeticRarity {

    COMMON, RARE, EPIC, LEGENDARY;

    /**
     * The rarity a settings entry names, or COMMON when it names none.
     */
    public static CosmeticRarity get(String name) {
        for (CosmeticRarity rarity : values()) {
            if (rarity.name().equalsIgnoreCase(name)) return rarity;
        }
        return COMMON;
    }
}
