package sv.file14.procosmetics;

import java.util.HashMap;
import java.util.Map;

import sv.file14.procosmetics.util.item.ItemBuilder;

/**
 * The plug-in's own items that players hold, by key.
 */
public class ItemManager {

    private final Map<String, ItemBuilder> items = new HashMap<>();

    public void addItem(String key, ItemBuilder item) {
        items.put(key, item);
    }

    public ItemBuilder getItem(String key) {
        return items.get(key);
    }
}
