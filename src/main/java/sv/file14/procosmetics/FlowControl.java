package sv.file14.procosmetics;

/**
 * Guard store left by the obfuscation: its readers do their plain job while it holds flags.
 */
public class FlowControl {

    private static final String[] flags = new String[0];

    public static String[] getFlags() {
        return flags;
    }
}
