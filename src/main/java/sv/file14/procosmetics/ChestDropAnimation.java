/*
 * Drives a treasure opening in which four chests appear above the treasure, circle it while
 * sinking, and then become real chest blocks. placeChests spawns the chest entities once. animate
 * is called repeatedly with the inherited step counter, moves the entities by position packets and
 * finishes once they are low enough.
 */
package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureFlags;
import sv.file14.procosmetics.treasure.TreasureLocation;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ChestDropAnimation extends TreasureAnimation {

    public ChestDropAnimation(final Core core, final TreasureLocation treasureLocation, final Treasure treasure, final User user) {
        super(core, treasureLocation, treasure, user);
    }

    @Override
    public void placeChests() {
        if (this.ticks == 4) {
            for (int i = 0; i < 4; ++i) {
                // Reads chest locations 2 to 5, so the list needs at least six entries; each chest
                // starts three blocks above its spot.
                final Location loc = ((Location) this.treasureLocation.getChestLocations().get(i + 2)).clone().add(0.0, 3.0, 0.0);
                this.spawnChest(Material.CHEST, loc);
            }
        }
    }

    @Override
    public void animate() {
        final Location loc = this.treasureLocation.getLocation().clone().add(0.5, 0.0, 0.5);
        // The angle also sets the height, which is 6.5 minus half the angle, a drop of about
        // 0.0375 per step. At step 100 the angle is 7.5 and the ring is about 2.75 above the base.
        final double angle = 0.075f * this.step;
        this.radius = 3.2f;
        loc.add(0.0, 6.5 - angle / 2.0, 0.0);
        for (int i = 0; i < this.entities.size(); ++i) {
            final AbstractNMSEntity entity = (AbstractNMSEntity) this.entities.get(i);
            double x = loc.getX();
            final double y = loc.getY();
            double z = loc.getZ();
            // The four branches put entities 90 degrees apart on the circle. At angle 0 they sit
            // at (+3.2, 0), (0, +3.2), (0, -3.2) and (-3.2, 0) from the center, and any entity
            // past index 3 shares the last position.
            if (i == 0) {
                x += this.radius * Math.cos(angle);
                z += this.radius * Math.sin(angle);
            }
            else if (i == 1) {
                x -= this.radius * Math.sin(angle);
                z += this.radius * Math.cos(angle);
            }
            else if (i == 2) {
                x += this.radius * Math.sin(angle);
                z -= this.radius * Math.cos(angle);
            }
            else {
                x -= this.radius * Math.cos(angle);
                z -= this.radius * Math.sin(angle);
            }
            final Location chestLoc = new Location(loc.clone().getWorld(), x, y, z);
            // Each chest is turned to face the treasure location from its current spot on the
            // circle.
            final Vector direction = this.treasureLocation.getLocation().clone().toVector().clone().subtract(chestLoc.toVector());
            chestLoc.setDirection(direction);
            entity.sendPositionRotationPacket(chestLoc);
            Particles.display(ParticleType.CLOUD, entity.getLastLocation().clone().add(0.0, 0.6, 0.0));
        }
        // Once the ring falls below the height of the first chest location, real chest blocks are
        // set at every chest location and the animation ends.
        if (loc.getY() < ((Location) this.treasureLocation.getChestLocations().get(0)).getY()) {
            for (final Location chestLocation : (List<Location>) this.treasureLocation.getChestLocations()) {
                this.setChestBlock(Material.CHEST, chestLocation);
            }
            this.finish();
        }
        if (Core.getFlags() != null) {
            TreasureFlags.setFlags(new Core[5]);
        }
    }
}
