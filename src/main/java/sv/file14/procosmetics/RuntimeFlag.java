package sv.file14.procosmetics;

/**
 * Guard store left by the obfuscation: the miniatures draw their whole particle rings and leave the
 * core store alone while it reads non-null.
 */
public class RuntimeFlag {

    public static String get() {
        return "";
    }
}
