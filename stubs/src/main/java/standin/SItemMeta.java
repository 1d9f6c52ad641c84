// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** The one item meta: it keeps every value any meta type the plug-in uses has, and the item's NBT strings. */
public final class SItemMeta implements SkullMeta, LeatherArmorMeta {
    public String displayName;
    public List<String> lore;
    public final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    public final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    public String owner;
    public Color color;
    public boolean unbreakable;
    /** A head's profile, which carries its texture; set by reflection, as on the server. */
    private Object profile;
    /** NBT string tags of the item, as the server keeps the tags no meta field covers. */
    public final Map<String, String> tags = new LinkedHashMap<>();

    public SItemMeta copy() {
        SItemMeta copy = new SItemMeta();
        copy.displayName = displayName;
        copy.lore = lore == null ? null : new ArrayList<>(lore);
        copy.enchants.putAll(enchants);
        copy.flags.addAll(flags);
        copy.owner = owner;
        copy.color = color;
        copy.unbreakable = unbreakable;
        copy.profile = profile;
        copy.tags.putAll(tags);
        return copy;
    }

    public boolean isEmpty() {
        return equals(new SItemMeta());
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * The ignoreLevelRestriction flag is ignored here, so a level outside the enchantment's range
     * is still stored, unlike the server, which rejects such a level and returns false unless the
     * flag is set.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return !Objects.equals(enchants.put(enchantment, level), level);
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public Spigot spigot() {
        return unbreakable -> this.unbreakable = unbreakable;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            flags.add(flag);
        }
    }

    /**
     * This stub accepts a name of any length and always returns true, unlike the server, which
     * returns false for an owner name longer than 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    /**
     * A null colour stays null here, unlike the server, which stores the default leather colour
     * instead.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SItemMeta)) {
            return false;
        }
        SItemMeta m = (SItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants)
                && flags.equals(m.flags) && Objects.equals(owner, m.owner) && Objects.equals(color, m.color)
                && unbreakable == m.unbreakable && Objects.equals(profile, m.profile) && tags.equals(m.tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, enchants, flags, owner, color, tags);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("{");
        append(s, "name", displayName);
        append(s, "lore", lore);
        append(s, "enchants", enchants.isEmpty() ? null : enchants);
        append(s, "flags", flags.isEmpty() ? null : flags);
        append(s, "owner", owner);
        append(s, "color", color);
        append(s, "unbreakable", unbreakable ? true : null);
        append(s, "profile", profile);
        append(s, "tags", tags.isEmpty() ? null : tags);
        return s.append("}").toString();
    }

    private static void append(StringBuilder s, String key, Object value) {
        if (value != null) {
            s.append(s.length() > 1 ? ", " : "").append(key).append("=").append(value);
        }
    }
}
