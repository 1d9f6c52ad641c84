package sv.file14.procosmetics;

/**
 * Angles in radians for the particle shapes.
 */
public class TrigHelper {

    public static final double PI = Math.PI;

    public static double sin(double angle) {
        return Math.sin(angle);
    }

    public static double cos(double angle) {
        return Math.cos(angle);
    }

    public static double toRadians(double degrees) {
        return Math.toRadians(degrees);
    }
}
