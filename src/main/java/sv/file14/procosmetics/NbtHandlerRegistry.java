/*
 * Picks one NbtHandler for the running server when the class initializes, based on
 * VersionCheck.serverVersion, and forwards each static call to it. Callers use the static methods
 * only; instances hold no state.
 */
package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;

/**
 *
 * Registry class that holds the handlers for use in {@link ItemStack}'s NBT values.
 *
 */
public class NbtHandlerRegistry {
    /**
     * Assigned only in the static block below.
     */
    private static NbtHandler handler;

    public NbtHandlerRegistry() {
    }

    public static void setTagValue(ItemStack item, String tagValue) {
        // Every call goes to the one handler chosen at class initialization.
        handler.setTagValue(item, tagValue);
    }

    public static String getTagValue(ItemStack item, String key) {
        return handler.getTagValue(item, key);
    }

    public static boolean hasTagKey(ItemStack item, String key) {
        return handler.hasTagKey(item, key);
    }

    static {
        // A version with no matching case leaves handler null, and the forwarding methods would
        // then throw NullPointerException.
        switch (VersionCheck.serverVersion) {
        case UNSUPPORTED: {
            handler = new NoOpNbtHandler();
            break;
        }
        case V1_16: {
            handler = new Nbt1_16Handler();
            break;
        }
        case V1_15: {
            handler = new Nbt1_15Handler();
            break;
        }
        case V1_14: {
            handler = new NbtAdapter1_14();
            break;
        }
        case V1_13: {
            handler = new NbtAdapter1_13();
            break;
        }
        case V1_12: {
            handler = new NbtAdapter1_12();
            break;
        }
        case V1_11: {
            handler = new NbtAdapter1_11();
            break;
        }
        case V1_10: {
            handler = new NbtAdapter1_10();
            break;
        }
        case V1_9: {
            handler = new Nbt1_9Handler();
            break;
        }
        // The last case needs no break, as nothing follows it.
        case V1_8: {
            handler = new Nbt1_8Handler();
        }
        }
    }
}
