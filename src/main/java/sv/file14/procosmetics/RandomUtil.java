/*
 * Static helpers that share one Random. They give bounded random numbers, find players and blocks
 * near a location using squared distances, push an entity away from a point, and rotate locations
 * and vectors. The two vector rotations change the vector passed in and return it.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Random numbers, nearby players and blocks, knockback and rotations for the cosmetics.
 */
public class RandomUtil {

    public static final Random random = new Random();

    /**
     * A random int from min (inclusive) to max (exclusive).
     */
    public static int randomInt(int min, int max) {
        // max must be greater than min, or nextInt throws. randomInt(0, 3) gives 0, 1 or 2.
        return min + random.nextInt(max - min);
    }

    public static double randomDouble(double min, double max) {
        // Result lies in [min, max), following nextDouble's range.
        return min + random.nextDouble() * (max - min);
    }

    public static List<Player> getNearbyPlayers(Location location, double radius) {
        List<Player> players = new ArrayList<>();
        for (Player player : location.getWorld().getPlayers()) {
            // Squared distances avoid a square root: radius 5 compares against 25. Only players in
            // the location's own world are checked.
            if (player.getLocation().distanceSquared(location) <= radius * radius) players.add(player);
        }
        return players;
    }

    public static Player getClosestPlayer(Location location, double radius) {
        Player closest = null;
        for (Player player : getNearbyPlayers(location, radius)) {
            // Strict less-than keeps the first of equally close players. The result is null when
            // nobody is in range.
            if (closest == null || player.getLocation().distanceSquared(location) < closest.getLocation().distanceSquared(location)) {
                closest = player;
            }
        }
        return closest;
    }

    /**
     * The blocks whose centres lie within the radius of the location.
     */
    public static List<Block> getBlocksInRadius(Location location, double radius) {
        List<Block> blocks = new ArrayList<>();
        // Scans a cube of side 2r+1 around the block. Radius 1.5 gives r = 2, a 5x5x5 scan, and
        // keeps only blocks whose centres lie within 1.5.
        int r = (int) Math.ceil(radius);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    Block block = location.getWorld().getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z);
                    if (block.getLocation().add(0.5, 0.5, 0.5).distanceSquared(location) <= radius * radius) blocks.add(block);
                }
            }
        }
        return blocks;
    }

    /**
     * Pushes the entity away from the location, horizontally by the strength and up by the height.
     */
    public static void knockback(Entity entity, Location from, double strength, double height) {
        Vector push = entity.getLocation().toVector().subtract(from.toVector()).setY(0);
        // A zero vector is not normalised, so an entity exactly at the point gets only the upward
        // push.
        if (push.lengthSquared() > 0) push.normalize().multiply(strength);
        entity.setVelocity(push.setY(height));
    }

    /**
     * The location moved sideways (right of its yaw for a positive side) and forwards.
     */
    public static Location getRelativeLocation(Location location, double side, double forward) {
        double yaw = Math.toRadians(location.getYaw());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        // Yaw 0 faces +Z, where sin is 0 and cos is 1. Side 1 and forward 2 then add (-1, 0, 2).
        // The location is cloned so the caller's copy is unchanged.
        return location.clone().add(-sin * forward - cos * side, 0, cos * forward - sin * side);
    }

    public static Vector rotateAroundAxisX(Vector vector, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Both new values are computed from the old Y and Z before either is set.
        double y = vector.getY() * cos - vector.getZ() * sin;
        double z = vector.getY() * sin + vector.getZ() * cos;
        return vector.setY(y).setZ(z);
    }

    public static Vector rotateAroundAxisY(Vector vector, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = vector.getX() * cos + vector.getZ() * sin;
        // Rotates in the X-Z plane: angle pi/2 turns (1, 0, 0) into (0, 0, -1).
        double z = vector.getX() * -sin + vector.getZ() * cos;
        return vector.setX(x).setZ(z);
    }
}
