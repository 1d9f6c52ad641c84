/*
 * Drives a minecart mount each tick. When the owner rides it, its velocity follows the horizontal
 * part of the owner's view. Otherwise it follows the owner while they walk. One tick counter
 * spaces out the effects: a cloud puff every 5 ticks and, only while ridden, a thrown block every
 * 20 ticks.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * Minecart that runs where its rider looks, puffing steam, and every second throws up a coloured
 * block that is taken away again before it lands.
 */
public class HypeTrainMount extends AbstractMount {

    /**
     * The thrown block's possible colours. randomInt's exclusive upper bound of size() keeps the
     * index in 0 to 2.
     */
    private static final List<Material> blocks = Arrays.asList(Material.REDSTONE_BLOCK, Material.LAPIS_BLOCK,
            Material.EMERALD_BLOCK);
    private int tickCounter;

    public HypeTrainMount(Core core, User user) {
        super(core, user, AbstractMountType.HYPE_TRAIN);
    }

    @Override
    public void onMountEquip() {
    }

    @Override
    public void onUpdate() {
        // Counts as ridden only when the vehicle is this mount's own entity, not any vehicle.
        boolean ridden = player.isInsideVehicle() && player.getVehicle() == entity;
        if (ridden) {
            // setY(0) drops the pitch, and the vector is not normalised again afterwards. Speed is
            // therefore 0.6 times cos(pitch): 0.6 when looking level, 0.3 when looking 60 degrees
            // up or down.
            entity.setVelocity(player.getLocation().getDirection().setY(0).multiply(0.6D));
        } else if (user.isMoving()) {
            nmsEntity.follow(player);
        }
        if (tickCounter % 5 == 0) {
            Particles.display(ParticleType.CLOUD, entity.getLocation().add(0, 1.2, 0), 0.1, 0.1, 0.1, 0.02, 3);
        }
        if (ridden && tickCounter % 20 == 0) {
            FallingBlock block = entity.getWorld().spawnFallingBlock(entity.getLocation().add(0, 1, 0),
                    blocks.get(RandomUtil.randomInt(0, blocks.size())), (byte) 0);
            // No item is dropped and no entity is hurt, so the block only shows.
            block.setDropItem(false);
            block.setHurtEntities(false);
            block.setVelocity(new Vector(RandomUtil.randomDouble(-0.2, 0.2), 0.6, RandomUtil.randomDouble(-0.2, 0.2)));
            // Gone after a second, while still in the air.
            new EntityRemoverTask(this, block).runTaskLater(core, 20L);
        }
        tickCounter++;
        // The counter takes values 0 to 360. At 360 both effects fire, then 361 resets to 0 and
        // both fire again on the next tick.
        if (tickCounter > 360) {
            tickCounter = 0;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
