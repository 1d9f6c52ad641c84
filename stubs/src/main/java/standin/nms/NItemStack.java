// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import java.util.Map;

import standin.SItemMeta;

/** A server copy of a Bukkit item: later changes to either side do not reach the other. */
public abstract class NItemStack {
    public final org.bukkit.inventory.ItemStack bukkit;
    protected NNbt tag;

    /** Copies the item; its NBT strings, if any, go into the given empty compound, which becomes the tag. */
    protected NItemStack(org.bukkit.inventory.ItemStack stack, NNbt empty) {
        bukkit = stack.clone();
        Map<String, String> tags = ((SItemMeta) stack.getItemMeta()).tags;
        if (!tags.isEmpty()) {
            empty.values.putAll(tags);
            tag = empty;
        }
    }

    /** A Bukkit copy of this server item, with its tag's strings. */
    public org.bukkit.inventory.ItemStack toBukkit() {
        org.bukkit.inventory.ItemStack copy = bukkit.clone();
        SItemMeta meta = (SItemMeta) copy.getItemMeta();
        meta.tags.clear();
        if (tag != null) {
            meta.tags.putAll(tag.values);
        }
        copy.setItemMeta(meta);
        return copy;
    }

    public boolean hasTag() {
        return tag != null;
    }

    @Override
    public String toString() {
        return bukkit + (tag == null ? "" : " " + tag);
    }
}
