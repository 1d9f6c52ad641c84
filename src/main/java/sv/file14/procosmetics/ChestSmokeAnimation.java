/*
 * Runs a treasure opening in which chests appear one by one above their spots and sink into place
 * trailing smoke. Each animate call lowers every chest entity by 0.3. Any entity that drops below
 * the height of the first chest location becomes a real chest block and leaves the entity list.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureLocation;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ChestSmokeAnimation extends TreasureAnimation {

    public ChestSmokeAnimation(final Core core, final TreasureLocation treasureLocation, final Treasure treasure, final User user) {
        super(core, treasureLocation, treasure, user);
    }

    @Override
    public void placeChests() {
        // Ticks 4 through 11 spawn one chest each, at chest locations 0 to 7, three blocks up and
        // turned toward the treasure.
        if (this.ticks > 3 && this.ticks < 12) {
            final Location loc = ((Location) this.treasureLocation.getChestLocations().get(this.ticks - 4)).clone().add(0.0, 3.0, 0.0);
            final Vector direction = this.treasureLocation.getLocation().clone().toVector().clone().subtract(loc.toVector());
            loc.setDirection(direction);
            this.spawnChest(Material.CHEST, loc);
        }
    }

    @Override
    public void animate() {
        for (int i = 0; i < this.entities.size(); ++i) {
            final AbstractNMSEntity entity = (AbstractNMSEntity) this.entities.get(i);
            final Location loc = entity.getLastLocation().clone();
            Particles.display(ParticleType.SMOKE_LARGE, loc.clone().add(0.0, 1.0, 0.0));
            // Starting three blocks up, a chest needs about ten or eleven of these 0.3 drops to
            // pass below the first chest location.
            loc.subtract(0.0, 0.3, 0.0);
            entity.sendPositionRotationPacket(loc);
            if (loc.getY() < ((Location) this.treasureLocation.getChestLocations().get(0)).getY()) {
                // The block is placed one block above where the entity ended, back near its chest
                // spot.
                this.setChestBlock(Material.CHEST, loc.add(0.0, 1.0, 0.0));
                entity.despawn();
                this.entities.remove(entity);
                // Removing the current entity shifts the rest down one index, so i steps back to
                // avoid skipping the next one.
                --i;
            }
        }
    }
}
