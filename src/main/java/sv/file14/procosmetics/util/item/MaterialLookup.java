/*
 * Builds a player head item whose skin comes from a textures value, by putting a GameProfile that
 * carries the value into the item's skull meta through reflection.
 */
package sv.file14.procosmetics.util.item;

import java.lang.reflect.Field;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.VersionCheck;

/**
 * Head items with a skin texture.
 */
public class MaterialLookup {

    /**
     * A player head showing the texture (the base64 value of a skin's textures property).
     */
    @SuppressWarnings("deprecation")
    public static ItemStack find(String texture) {
        // Material.valueOf takes the name at runtime, so one build runs on servers from before and
        // after the flattening; a name missing from the running server's enum throws
        // IllegalArgumentException.
        ItemStack head = VersionCheck.isSupported(ConfigKey.FLATTENING) ? new ItemStack(Material.valueOf("PLAYER_HEAD"))
                : new ItemStack(Material.valueOf("SKULL_ITEM"), 1, (short) 3);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        // A name-based UUID made from the texture bytes, so the same texture always gives the same
        // profile id.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes()), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        try {
            // getDeclaredField looks only at the meta's own runtime class; if that class has no
            // profile field, the reflective failure becomes an IllegalStateException.
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot set a head texture on this server", e);
        }
        head.setItemMeta(meta);
        return head;
    }
}
