package sv.file14.procosmetics.util.particle;

import org.bukkit.Location;
import org.bukkit.entity.FallingBlock;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.DefaultParticles;
import sv.file14.procosmetics.LegacyParticles;
import sv.file14.procosmetics.ModernParticles;
import sv.file14.procosmetics.VersionCheck;

/**
 * Static front for particle display. Every call goes straight to one renderer picked for the
 * running server version. No argument is checked or changed here.
 */
public class Particles {

	/**
	 * Picked once at class load, in this order: at or above flattening gives ModernParticles, at
	 * most LEGACY_PARTICLES gives LegacyParticles, anything else gives DefaultParticles.
	 */
	private static final ParticleRenderer renderer = VersionCheck.isSupported(ConfigKey.FLATTENING) ?
			new ModernParticles() : VersionCheck.isAtMost(ConfigKey.LEGACY_PARTICLES) ?
			new LegacyParticles() : new DefaultParticles();

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 */
	public static void display(ParticleType particle, Location location) {
		renderer.display(particle, location);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param speed the speed parameter of the particle
	 */
	public static void display(ParticleType particle, Location location, double speed) {
		renderer.display(particle, location, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void display(ParticleType particle, Location location, double speed, int count) {
		// With two numbers, the first is speed and the second is count. display(p, loc, 0.1, 20)
		// shows 20 particles at speed 0.1.
		renderer.display(particle, location, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 */
	public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ) {
		// With exactly three numbers, these are always offsets. No other overload takes three
		// numbers.
		renderer.display(particle, location, offsetX, offsetY, offsetZ);
	}

	/**
	 * Displays a note particle in the given location.
	 */
	public static void displayNote(Location location, double note) {
		renderer.displayNote(location, note);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param count the number of particles
	 */
	public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, int count) {
		// The overload is picked by the type of the sixth number. An int is a count, and a double
		// is a speed. display(p, loc, 0.5, 0.5, 0.5, 10) shows 10 particles, while 10.0 would mean
		// speed 10.
		renderer.display(particle, location, offsetX, offsetY, offsetZ, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param speed the speed parameter of the particle
	 */
	public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed) {
		// This form is only reached when the last number is a double, or when an offset is a
		// double. Three int offsets with a double last go to the colour overload.
		renderer.display(particle, location, offsetX, offsetY, offsetZ, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void display(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, double speed, int count) {
		// The coloured form with a count is named displayColor, so seven-number calls here always
		// mean offsets, speed and count, even with int offsets.
		renderer.display(particle, location, offsetX, offsetY, offsetZ, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param dx the direction x value
	 * @param dy the direction y value
	 * @param dz the direction z value
	 * @param speed the speed parameter of the particle
	 */
	public static void displayDirectional(ParticleType particle, Location location, double dx, double dy, double dz, double speed) {
		// This has the same parameter types as display(offsets, speed), so it needs its own name.
		// Here the three numbers are passed as a direction.
		renderer.displayDirectional(particle, location, dx, dy, dz, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param dx the direction x value
	 * @param dy the direction y value
	 * @param dz the direction z value
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void displayDirectional(ParticleType particle, Location location, double dx, double dy, double dz, double speed, int count) {
		renderer.displayDirectional(particle, location, dx, dy, dz, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param speed the speed parameter of the particle
	 */
	public static void display(ParticleType particle, Location location, Vector direction, double speed) {
		renderer.display(particle, location, direction, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void display(ParticleType particle, Location location, Vector direction, double speed, int count) {
		renderer.display(particle, location, direction, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param block the block to display
	 * @param speed the speed parameter of the particle
	 */
	public static void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack block, double speed) {
		renderer.displayBlock(particle, location, offsetX, offsetY, offsetZ, block, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param block the block to display
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void displayBlock(ParticleType particle, Location location, double offsetX, double offsetY, double offsetZ, ItemStack block, double speed, int count) {
		renderer.displayBlock(particle, location, offsetX, offsetY, offsetZ, block, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param block the block to display
	 * @param speed the speed parameter of the particle
	 */
	public static void displayBlock(ParticleType particle, Location location, Vector direction, ItemStack block, double speed) {
		renderer.displayBlock(particle, location, direction, block, speed);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param block the block to display
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void displayBlock(ParticleType particle, Location location, Vector direction, ItemStack block, double speed, int count) {
		renderer.displayBlock(particle, location, direction, block, speed, count);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param red the red color value
	 * @param green the green color value
	 * @param blue the blue color value
	 * @param size the particle size
	 */
	public static void display(ParticleType particle, Location location, int red, int green, int blue, double size) {
		// Three int arguments choose this colour overload over offsets-and-speed. display(p, loc,
		// 1, 0, 0, 0.5) is colour (1, 0, 0) at size 0.5, not an x offset of 1. Write 1.0 to get
		// offsets. Six all-int numbers match this and the count form equally, so the call does not
		// compile.
		renderer.display(particle, location, red, green, blue, size);
	}

	/**
	 * Displays a particle in the given location.
	 * @param particle the particle type
	 * @param location the location to display the particle on
	 * @param red the red color value
	 * @param green the green color value
	 * @param blue the blue color value
	 * @param size the particle size
	 * @param count the number of particles
	 */
	public static void displayColor(ParticleType particle, Location location, int red, int green, int blue, double size, int count) {
		// This has its own name so it cannot clash with the seven-number offset, speed and count
		// form.
		renderer.displayColor(particle, location, red, green, blue, size, count);
	}

	/**
	 * Displays an item breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param item the item to break
	 * @param speed the speed parameter of the particle
	 */
	public static void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed) {
		renderer.displayItemCrack(location, offsetX, offsetY, offsetZ, item, speed);
	}

	/**
	 * Displays an item breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param offsetX the particle offset x value
	 * @param offsetY the particle offset y value
	 * @param offsetZ the particle offset z value
	 * @param item the item to break
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void displayItemCrack(Location location, double offsetX, double offsetY, double offsetZ, ItemStack item, double speed, int count) {
		renderer.displayItemCrack(location, offsetX, offsetY, offsetZ, item, speed, count);
	}

	/**
	 * Displays an item breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param item the item to break
	 * @param speed the speed parameter of the particle
	 */
	public static void displayItemCrack(Location location, Vector direction, ItemStack item, double speed) {
		renderer.displayItemCrack(location, direction, item, speed);
	}

	/**
	 * Displays an item breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param direction the direction vector
	 * @param item the item to break
	 * @param speed the speed parameter of the particle
	 * @param count the number of particles
	 */
	public static void displayItemCrack(Location location, Vector direction, ItemStack item, double speed, int count) {
		renderer.displayItemCrack(location, direction, item, speed, count);
	}

	/**
	 * Displays a block breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param item the block to break
	 */
	public static void displayBlockBreak(Location location, ItemStack item) {
		// The block is given as an item stack here. The overload below takes it from a falling
		// block entity.
		renderer.displayBlockBreak(location, item);
	}

	/**
	 * Displays a block breaking particle in the given location.
	 * @param location the location to display the particle on
	 * @param block the block to break
	 */
	public static void displayBlockBreak(Location location, FallingBlock block) {
		renderer.displayBlockBreak(location, block);
	}

}
