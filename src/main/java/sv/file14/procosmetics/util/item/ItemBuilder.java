package sv.file14.procosmetics.util.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.VersionCheck;

/**
 * Fluent wrapper around one ItemStack, plus a menu slot and page that stay 0 unless set. Every
 * setter edits the wrapped stack and returns this, so calls can be chained.
 */
public class ItemBuilder {

	protected final ItemStack itemStack;

	private int slot;
	private int page;

	/**
	 * Keeps the given stack, not a copy. Changes made through the builder show up in the caller's
	 * stack.
	 */
	public ItemBuilder(ItemStack item) {
		this.itemStack = item;
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder(Material material) {
		this.itemStack = new ItemStack(material, 1);
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder(Material material, final int amount, final byte data) {
		// From the flattening version on, the data byte is dropped because the material alone
		// names the variant. Below it, the byte becomes the damage value.
		this.itemStack = VersionCheck.isSupported(ConfigKey.FLATTENING) ? new ItemStack(material, amount) : new ItemStack(material, amount, (short) data);
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name) {
		this(material, amount, data);
		setDisplayName(name);
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name, List<String> lore) {
		this(material, amount, data);
		setDisplayName(name);
		setLore(lore);
	}

	public ItemBuilder(ItemStack item, int slot) {
		this(item);
		this.slot = slot;
	}

	public ItemBuilder(ItemStack item, int slot, int page) {
		this(item);
		this.slot = slot;
		this.page = page;
	}

	public ItemBuilder(ItemStack item, final int amount, final byte data, String name, List<String> lore, int slot) {
		this(item, amount, data, name, lore, slot, 0);
	}

	/**
	 * The given stack is kept and changed. Amount, damage and name overwrite what it had. A null
	 * lore leaves the existing lore.
	 */
	public ItemBuilder(ItemStack item, final int amount, final byte data, String name, List<String> lore, int slot, int page) {
		this.itemStack = item;
		setAmount(amount);
		// Unlike the Material constructors, this writes the damage value on every version.
		setDurability((short) data);
		setDisplayName(name);
		setLore(lore);
		this.slot = slot;
		this.page = page;
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name, int slot) {
		this(material, amount, data, name);
		this.slot = slot;
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name, int slot, int page) {
		this(material, amount, data, name);
		this.slot = slot;
		this.page = page;
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name, List<String> lore, int slot) {
		this(material, amount, data, name, lore);
		this.slot = slot;
	}

	public ItemBuilder(Material material, final int amount, final byte data, String name, List<String> lore, int slot, int page) {
		this(material, amount, data, name, lore);
		this.slot = slot;
		this.page = page;
	}

	public ItemBuilder(ConfigFile config, String path) {
		// Material.valueOf throws IllegalArgumentException for a name that is not an exact enum
		// constant, and NullPointerException for null.
		this(Material.valueOf(config.getString(path + ".material")), config.getInt(path + ".amount"),
				(byte) config.getInt(path + ".data"), config.getString(path + ".displayname"),
				config.getStringList(path + ".lore"), config.getInt(path + ".slot"), config.getInt(path + ".page"));
	}

	public ItemBuilder(ConfigFile config, String name, String path) {
		// Every "%name%" in the display name becomes name. A null display name throws
		// NullPointerException at replace.
		this(Material.valueOf(config.getString(path + ".material")), config.getInt(path + ".amount"),
				(byte) config.getInt(path + ".data"), config.getString(path + ".displayname").replace("%name%", name),
				config.getStringList(path + ".lore"), config.getInt(path + ".slot"), config.getInt(path + ".page"));
	}

	public ItemBuilder(ConfigFile config, String name, String path, String headId) {
		// The material comes from MaterialLookup.find(headId). The material key under path is not
		// read.
		this(MaterialLookup.find(headId), config.getInt(path + ".amount"),
				(byte) config.getInt(path + ".data"), config.getString(path + ".displayname").replace("%name%", name),
				config.getStringList(path + ".lore"), config.getInt(path + ".slot"), config.getInt(path + ".page"));
	}

	/**
	 * Clones the stack so the copy can change without touching this builder. Slot and page carry
	 * over.
	 */
	public ItemBuilder copy() {
		return new ItemBuilder(itemStack.clone(), slot, page);
	}

	public ItemBuilder cloneAsItemStack(ItemStack item) {
		// Starts from a clone of item but applies this builder's amount, damage, name and lore, so
		// those parts of item are replaced. Damage is 0 from flattening on, and truncated to a
		// byte before it.
		return new ItemBuilder(item.clone(), getAmount(), getDurability(), getDisplayName(), getLore(), slot, page);
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder setTypeAndData(Material material, byte data) {
		itemStack.setType(material);
		// Before flattening the variant is a damage value. Afterwards it is part of the material,
		// so data is ignored.
		if (!VersionCheck.isSupported(ConfigKey.FLATTENING)) itemStack.setDurability((short) data);
		return this;
	}

	public Material getType() {
		return itemStack.getType();
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder setDurability(short dur) {
		itemStack.setDurability(dur);
		return this;
	}

	@SuppressWarnings("deprecation")
	public byte getDurability() {
		// Always 0 from flattening on. Before it, the short is cast to byte, so values above 127
		// wrap: 200 becomes -56.
		return (byte) (VersionCheck.isSupported(ConfigKey.FLATTENING) ? 0 : itemStack.getDurability());
	}

	public ItemBuilder setDisplayName(String name) {
		// getItemMeta returns a copy, so the edited meta must be written back with setItemMeta or
		// the change is lost. The name is stored as given, with no '&' translation.
		ItemMeta meta = itemStack.getItemMeta();
		meta.setDisplayName(name);
		itemStack.setItemMeta(meta);
		return this;
	}

	public String getDisplayName() {
		// Returns "" rather than null when there is no name, so replaceDisplayName never calls
		// replace on null.
		String displayName = "";
		if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName())
			displayName = itemStack.getItemMeta().getDisplayName();
		return displayName;
	}

	public ItemBuilder replaceDisplayName(String replace, String replacement) {
		setDisplayName(getDisplayName().replace(replace, replacement));
		return this;
	}

	public ItemBuilder setLore(String[] lore) {
		ItemMeta meta = itemStack.getItemMeta();
		// No '&' colour translation here, unlike the List overload.
		meta.setLore(Arrays.asList(lore));
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLore(List<String> lore) {
		// Null is ignored, so the stack keeps its current lore.
		if (lore == null) return this;
		ItemMeta meta = itemStack.getItemMeta();
		for (int i = 0; i < lore.size(); i++) {
			// Translation writes back into the caller's list, so that list must support set. An
			// unmodifiable list throws UnsupportedOperationException.
			lore.set(i, ChatColor.translateAlternateColorCodes('&', lore.get(i)));
		}
		meta.setLore(lore);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder replaceLore(String replace, String replacement) {
		ItemMeta meta = itemStack.getItemMeta();
		if (!meta.hasLore()) return this;
		// Edits a copy of the lore. The replacement text is not colour-translated.
		List<String> lore = new ArrayList<String>(meta.getLore());
		for (int i = 0; i < lore.size(); i++) {
			lore.set(i, lore.get(i).replace(replace, replacement));
		}
		meta.setLore(lore);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addLoreLine(String line) {
		ItemMeta meta = itemStack.getItemMeta();
		// With no existing lore, the first call creates a one-line lore.
		List<String> lore = new ArrayList<>();
		if (meta.hasLore()) {
			lore = new ArrayList<>(meta.getLore());
		}
		lore.add(ChatColor.translateAlternateColorCodes('&', line));
		meta.setLore(lore);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addLoreLine(String newLine, int position) {
		ItemMeta meta = itemStack.getItemMeta();
		// Overwrites the line at position instead of inserting. The item must already have lore
		// and position must be within 0..size-1, otherwise an exception is thrown.
		List<String> lore = new ArrayList<String>(meta.getLore());
		lore.set(position, ChatColor.translateAlternateColorCodes('&', newLine));
		meta.setLore(lore);
		itemStack.setItemMeta(meta);
		return this;
	}

	public List<String> getLore() {
		// Never returns null. The list is empty when there is no lore.
		List<String> lore = new ArrayList<>();
		if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasLore())
			lore = itemStack.getItemMeta().getLore();
		return lore;
	}

	public ItemBuilder addUnsafeEnchantment(Enchantment ench, int level) {
		itemStack.addUnsafeEnchantment(ench, level);
		return this;
	}

	public ItemBuilder removeEnchantment(Enchantment ench) {
		itemStack.removeEnchantment(ench);
		return this;
	}

	public ItemBuilder setSkullOwner(String owner) {
		// Throws ClassCastException unless the item's meta is a SkullMeta.
		SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
		meta.setOwner(owner);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addEnchant(Enchantment ench, int level) {
		ItemMeta meta = itemStack.getItemMeta();
		// true lets the level go past the enchantment's normal maximum.
		meta.addEnchant(ench, level, true);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addEnchantments(Map<Enchantment, Integer> enchantments) {
		itemStack.addEnchantments(enchantments);
		return this;
	}

	@SuppressWarnings("deprecation")
	public ItemBuilder setDyeColor(DyeColor color) {
		// The dye is written as the item's damage value.
		itemStack.setDurability(color.getDyeData());
		return this;
	}

	public ItemBuilder setLeatherArmorColor(Color color) {
		// Throws ClassCastException unless the item's meta is a LeatherArmorMeta.
		LeatherArmorMeta meta = (LeatherArmorMeta) itemStack.getItemMeta();
		meta.setColor(color);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addGlow() {
		addEnchant(Enchantment.DURABILITY, 1);
		return this;
	}

	public ItemBuilder hide() {
		ItemMeta meta = itemStack.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_DESTROYS);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		// This flag is what keeps addGlow's enchantment out of the tooltip.
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		itemStack.setItemMeta(meta);
		return this;
	}

	public ItemStack toItemStack() {
		// Returns the backing stack itself, so later builder calls still change it. Use copy()
		// first when a separate stack is needed.
		return itemStack;
	}

	public ItemBuilder setAmount(int amount) {
		itemStack.setAmount(amount);
		return this;
	}

	public int getAmount() {
		return itemStack.getAmount();
	}

	public ItemBuilder setSlot(int slot) {
		this.slot = slot;
		return this;
	}

	public int getSlot() {
		return slot;
	}

	public ItemBuilder setPage(int page) {
		this.page = page;
		return this;
	}

	public int getPage() {
		return page;
	}

	@Override
	public Object clone() {
		// Does not call super.clone, and the class is not Cloneable. It returns copy() instead.
		return copy();
	}

}
