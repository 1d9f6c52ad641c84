package sv.file14.procosmetics.util.item;

import org.bukkit.inventory.ItemStack;

/**
 * A version-specific item change. ItemHelper picks one implementation at class load and applies it
 * in place.
 */
public interface ItemModifier {

	/**
	 * Modifies the given item.
	 * @param item the item to edit
	 */
	void apply(ItemStack item);

}
