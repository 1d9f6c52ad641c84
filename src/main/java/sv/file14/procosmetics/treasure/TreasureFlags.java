package sv.file14.procosmetics.treasure;

import sv.file14.procosmetics.Core;

/**
 * Guard store left by the obfuscation; nothing reads it, so the write keeps nothing.
 */
public class TreasureFlags {

    public static void setFlags(Core[] flags) {
    }
}
