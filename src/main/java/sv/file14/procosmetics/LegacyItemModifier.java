package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.procosmetics.util.item.ItemModifier;

/**
 * Makes an item unbreakable through the meta's server extension, before 1.11.
 */
public class LegacyItemModifier implements ItemModifier {

    @Override
    public void apply(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.spigot().setUnbreakable(true);
        item.setItemMeta(meta);
    }
}
