package sv.file14.procosmetics.nms;

/**
 * The size of an entity's box: width, height and depth.
 */
public class BoundingBox {

    private final double width;
    private final double height;
    private final double depth;

    public BoundingBox(double width, double height, double depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
