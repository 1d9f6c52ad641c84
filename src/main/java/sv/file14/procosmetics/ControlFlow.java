package sv.file14.procosmetics;

/**
 * A guard store left by the obfuscation, read only to pick a branch: it stays empty.
 */
public class ControlFlow {

    public static int[] state() {
        return null;
    }
}
