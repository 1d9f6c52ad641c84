package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.procosmetics.util.item.ItemModifier;

/**
 * Makes an item unbreakable through its meta, from 1.11 on.
 */
public class ModernItemModifier implements ItemModifier {

    @Override
    public void apply(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.setUnbreakable(true);
        item.setItemMeta(meta);
    }
}
