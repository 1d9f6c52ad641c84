/*
 * Gives cosmetics one set of particle calls, each filling in defaults and forwarding to the
 * abstract spawn that a subclass implements. Plain forms pass a count of 1 with zero offsets or
 * zero speed. Directional forms call spawn once per wanted particle with a count of 0, so the
 * offsets act as a direction. Colour, block and item forms pass their extra data as the last
 * argument. No state is kept.
 */
package sv.file14.procosmetics.util.particle;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Shows particles for one range of server versions. Every form comes down to {@link #spawn}: a
 * count of 0 makes the three numbers a direction (or a colour) instead of offsets.
 */
public abstract class ParticleRenderer {

    /**
     * @param data null, a {@link Color} (with the size as speed), an {@link ItemStack} for item
     *             cracks or a {@link Material} for block particles
     */
    protected abstract void spawn(ParticleType type, Location location, double offsetX, double offsetY,
            double offsetZ, double speed, int count, Object data);

    public void display(ParticleType type, Location location) {
        // Zero offsets and speed with a count of 1: one particle exactly at the location.
        spawn(type, location, 0, 0, 0, 0, 1, null);
    }

    public void display(ParticleType type, Location location, double speed) {
        spawn(type, location, 0, 0, 0, speed, 1, null);
    }

    public void display(ParticleType type, Location location, double speed, int count) {
        spawn(type, location, 0, 0, 0, speed, count, null);
    }

    public void display(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ) {
        spawn(type, location, offsetX, offsetY, offsetZ, 0, 1, null);
    }

    /**
     * @param note the note colour, from 0 to 1 (a note block's pitch step over 24)
     */
    public void displayNote(Location location, double note) {
        // The note value goes in the X slot with a count of 0, so it is read as the colour;
        // displayNote(loc, 0.5) becomes spawn(NOTE, loc, 0.5, 0, 0, 1, 0, null).
        spawn(ParticleType.NOTE, location, note, 0, 0, 1, 0, null);
    }

    public void display(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ, int count) {
        spawn(type, location, offsetX, offsetY, offsetZ, 0, count, null);
    }

    public void display(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
        spawn(type, location, offsetX, offsetY, offsetZ, speed, 1, null);
    }

    public void display(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            double speed, int count) {
        spawn(type, location, offsetX, offsetY, offsetZ, speed, count, null);
    }

    public void displayDirectional(ParticleType type, Location location, double dx, double dy, double dz, double speed) {
        displayDirectional(type, location, dx, dy, dz, speed, 1);
    }

    public void displayDirectional(ParticleType type, Location location, double dx, double dy, double dz,
            double speed, int count) {
        // One spawn call per particle, since a count of 0 gives one particle moving along dx, dy,
        // dz; a count of 3 means three calls, and a count of 0 or less spawns nothing.
        for (int i = 0; i < count; i++) {
            spawn(type, location, dx, dy, dz, speed, 0, null);
        }
    }

    public void display(ParticleType type, Location location, Vector direction, double speed) {
        display(type, location, direction, speed, 1);
    }

    public void display(ParticleType type, Location location, Vector direction, double speed, int count) {
        // Only the vector's components are passed on.
        displayDirectional(type, location, direction.getX(), direction.getY(), direction.getZ(), speed, count);
    }

    public void displayBlock(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            ItemStack block, double speed) {
        displayBlock(type, location, offsetX, offsetY, offsetZ, block, speed, 1);
    }

    public void displayBlock(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            ItemStack block, double speed, int count) {
        // Only the item's material is passed, so its amount and meta play no part.
        spawn(type, location, offsetX, offsetY, offsetZ, speed, count, block.getType());
    }

    public void displayBlock(ParticleType type, Location location, Vector direction, ItemStack block, double speed) {
        displayBlock(type, location, direction, block, speed, 1);
    }

    public void displayBlock(ParticleType type, Location location, Vector direction, ItemStack block, double speed,
            int count) {
        // As in displayDirectional, each pass spawns one block particle moving along the
        // direction.
        for (int i = 0; i < count; i++) {
            spawn(type, location, direction.getX(), direction.getY(), direction.getZ(), speed, 0, block.getType());
        }
    }

    public void display(ParticleType type, Location location, int red, int green, int blue, double size) {
        displayColor(type, location, red, green, blue, size, 1);
    }

    public void displayColor(ParticleType type, Location location, int red, int green, int blue, double size, int count) {
        // Color.fromRGB rejects components outside 0 to 255 with an IllegalArgumentException; the
        // size travels in the speed slot.
        spawn(type, location, 0, 0, 0, size, count, Color.fromRGB(red, green, blue));
    }

    public void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item,
            double speed) {
        displayItemCrack(location, offsetX, offsetY, offsetZ, item, speed, 1);
    }

    public void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item,
            double speed, int count) {
        // Unlike displayBlock, the whole ItemStack goes on as data.
        spawn(ParticleType.ITEM_CRACK, location, offsetX, offsetY, offsetZ, speed, count, item);
    }

    public void displayItemCrack(Location location, Vector direction, ItemStack item, double speed) {
        displayItemCrack(location, direction, item, speed, 1);
    }

    public void displayItemCrack(Location location, Vector direction, ItemStack item, double speed, int count) {
        for (int i = 0; i < count; i++) {
            spawn(ParticleType.ITEM_CRACK, location, direction.getX(), direction.getY(), direction.getZ(), speed, 0, item);
        }
    }

    public void displayBlockBreak(Location location, ItemStack item) {
        // Thirty particles spread within 0.3 blocks each way, with no speed.
        spawn(ParticleType.BLOCK_CRACK, location, 0.3, 0.3, 0.3, 0, 30, item.getType());
    }

    @SuppressWarnings("deprecation")
    public void displayBlockBreak(Location location, FallingBlock block) {
        // Takes the material the falling block carries.
        spawn(ParticleType.BLOCK_CRACK, location, 0.3, 0.3, 0.3, 0, 30, block.getMaterial());
    }
}
