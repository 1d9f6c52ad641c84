package sv.file14.procosmetics;

/**
 * Angles in radians for the particle shapes, in floats as the shapes compute them.
 */
public class TrigHelper {

    public static final float PI = (float) Math.PI;

    public static float sin(double angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(double angle) {
        return (float) Math.cos(angle);
    }

    public static float toRadians(double degrees) {
        return (float) Math.toRadians(degrees);
    }
}
