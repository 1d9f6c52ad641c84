/*
 * Holds the fixed data for one cosmetic: its name, menu item builder, slot, rarity, description
 * and lore. These are set once in the constructor and read through getters.
 */
package sv.file14.procosmetics;

import java.util.List;

import sv.file14.procosmetics.cosmetic.CosmeticRarity;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class CosmeticDefinition {

    private final String name;
    private final ItemBuilder item;
    private final int slot;
    private final CosmeticRarity rarity;
    private final String description;
    /**
     * A raw List kept by reference, so later changes to the list passed in show through getLore.
     */
    private final List lore;

    public CosmeticDefinition(String name, ItemBuilder item, int slot, CosmeticRarity rarity, String description, List lore) {
        this.name = name;
        this.item = item;
        this.slot = slot;
        this.rarity = rarity;
        this.description = description;
        this.lore = lore;
    }

    public String getName() {
        return name;
    }

    public ItemBuilder getItem() {
        return item;
    }

    public int getSlot() {
        return slot;
    }

    public CosmeticRarity getRarity() {
        return rarity;
    }

    public String getDescription() {
        return description;
    }

    public List getLore() {
        return lore;
    }
}
