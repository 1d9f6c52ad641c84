/*
 * Runs a treasure opening in which four ender chests spin outward from the treasure center and are
 * then placed as blocks. placeChests spawns all four at the center on tick 4. Each animate call
 * widens their shared circle, plays a spin sound and moves the entities; past a set radius it
 * places the blocks and finishes.
 */
package sv.file14.procosmetics;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureLocation;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class EnderChestAnimation extends TreasureAnimation {

    public EnderChestAnimation(final Core core, final TreasureLocation treasureLocation, final Treasure treasure, final User user) {
        super(core, treasureLocation, treasure, user);
    }

    @Override
    public void placeChests() {
        if (this.ticks == 4) {
            final Location loc = this.treasureLocation.getLocation().clone().add(0.5, 0.0, 0.5);

            for (int i = 0; i < 4; ++i) {
                this.spawnChest(Material.ENDER_CHEST, loc);
            }
        }
    }

    @Override
    public void animate() {
        final Location loc = this.treasureLocation.getLocation().clone().add(0.5, -0.5, 0.5);
        // The angle advances 0.5 radians per step, much faster than the 0.075 used by the drop
        // animation.
        final double angle = 0.5f * this.step;
        // The radius grows 0.03 per call and also sets the sound pitch at half its value. Starting
        // from 0 it passes 3.5 after about 117 calls, when the pitch is near 1.75.
        this.radius += 0.03f;
        SoundEffects.TREASURE_SPIN.play(this.user.getPlayer(), 0.2f, this.radius / 2.0f);
        for (int i = 0; i < this.entities.size(); ++i) {
            final AbstractNMSEntity entity = (AbstractNMSEntity) this.entities.get(i);
            double x = loc.getX();
            final double y = loc.getY();
            double z = loc.getZ();
            // Same quarter-turn layout as the drop animation: indexes 0 to 3 sit 90 degrees apart
            // and each faces the treasure location.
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
            final Vector direction = this.treasureLocation.getLocation().clone().toVector().clone().subtract(chestLoc.toVector());
            chestLoc.setDirection(direction);
            entity.sendPositionRotationPacket(chestLoc);
            Particles.display(ParticleType.VILLAGER_HAPPY, chestLoc.add(0.0, 0.7, 0.0));
        }
        // The ending depends on the radius, not the step count, so changing the growth rate
        // changes how long the animation runs.
        if (this.radius > 3.5) {
            for (final Location chestLocation : (List<Location>) this.treasureLocation.getChestLocations()) {
                this.setChestBlock(Material.ENDER_CHEST, chestLocation);
            }
            this.finish();
        }
    }
}
