package sv.file14.procosmetics;

/**
 * Guard store left by the obfuscation: the balloons spawn once and set a baby once while the mode
 * reads non-zero; the tick is kept but picks nothing.
 */
public class TickCounter {

    private static int tick;

    public static int getMode() {
        return 1;
    }

    public static int getTick() {
        return tick;
    }

    public static void setTick(int tick) {
        TickCounter.tick = tick;
    }
}
