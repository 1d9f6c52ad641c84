package sv.file14.procosmetics.util.item;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.Layer;
import sv.file14.procosmetics.LegacyItemModifier;
import sv.file14.procosmetics.ModernItemModifier;
import sv.file14.procosmetics.VersionCheck;

public class ItemHelper {

	/**
	 * Chosen once when the class loads, by whether the server version has unbreakable item meta.
	 */
	private static final ItemModifier modifier = VersionCheck.isSupported(ConfigKey.UNBREAKABLE_META) ? new ModernItemModifier() : new LegacyItemModifier();

	public static void hideUnbreakable(ItemStack item) {
		String[] n = Layer.getNames();
		modifier.apply(item);
		// Meta is read after apply so the flag is added on top of the modifier's changes. Meta
		// read earlier would overwrite them.
		ItemMeta im = item.getItemMeta();
		im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		item.setItemMeta(im);
		if (n==null) Core.init(new Core[5]);
	}

}
