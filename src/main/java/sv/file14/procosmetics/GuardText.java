package sv.file14.procosmetics;

/**
 * Guard store left by the obfuscation: the region check looks at every region while it reads null,
 * and the write leaves it so.
 */
public class GuardText {

    public static String getText() {
        return null;
    }

    public static void setText(String text) {
    }
}
