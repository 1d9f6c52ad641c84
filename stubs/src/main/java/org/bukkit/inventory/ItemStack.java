// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.SItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private SItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    /** A copy of the item's meta; changes take effect through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta == null ? new SItemMeta() : meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((SItemMeta) itemMeta).copy();
        return true;
    }

    private SItemMeta meta() {
        if (meta == null) {
            meta = new SItemMeta();
        }
        return meta;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta().addEnchant(enchantment, level, true);
    }

    /**
     * Adds each level unchecked; Bukkit's addEnchantments instead passes each through
     * addEnchantment and throws on a level or item that the enchantment does not allow.
     */
    public void addEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            addUnsafeEnchantment(e.getKey(), e.getValue());
        }
    }

    public int removeEnchantment(Enchantment enchantment) {
        Integer level = meta == null ? null : meta.enchants.remove(enchantment);
        return level == null ? 0 : level;
    }

    /** The same item apart from the amount. */
    public boolean isSimilar(ItemStack o) {
        return o != null && (o == this || o.type == type && o.durability == durability
                && (hasItemMeta() ? meta.equals(o.meta) : !o.hasItemMeta()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && isSimilar((ItemStack) o) && ((ItemStack) o).amount == amount;
    }

    @Override
    public int hashCode() {
        // Leaves out the amount and meta, which Bukkit's hash includes; stacks that are equal
        // still hash alike.
        return type.hashCode() * 31 + durability;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta == null ? null : meta.copy();
        return copy;
    }

    @Override
    public String toString() {
        return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (hasItemMeta() ? " " + meta : "");
    }
}
