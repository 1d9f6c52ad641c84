/*
 * A horse mount. onMountEquip makes the entity a white, plain, tamed, saddled adult with jump
 * strength 1.0. While the user moves, onUpdate does one of two things. If the player is riding
 * this horse, it lays packed ice or snow on the replaceable blocks around it. If not, the horse
 * follows the player. Apart from that, it puffs snow and cloud every tenth update.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

/**
 * White horse that freezes the ground under its rider and gives off snow and cloud every tenth
 * tick.
 */
public class GlacialSteedMount extends AbstractMount {

    /**
     * Each replaceable block picks one of these two items at random on its own, which mixes ice
     * and snow in the floor.
     */
    private static final List<ItemStack> dropItems = Arrays.asList(new ItemStack(Material.PACKED_ICE),
            new ItemStack(Material.SNOW_BLOCK));
    private int tickCounter;

    public GlacialSteedMount(Core core, User user) {
        super(core, user, AbstractMountType.GLACIAL_STEED);
    }

    @Override
    public void onMountEquip() {
        // The cast assumes this mount type's entity is a Horse; any other entity would throw
        // ClassCastException.
        Horse horse = (Horse) entity;
        horse.setJumpStrength(1.0D);
        horse.setAdult();
        horse.setTamed(true);
        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
        horse.setColor(Horse.Color.WHITE);
        horse.setStyle(Horse.Style.NONE);
    }

    @Override
    public void onUpdate() {
        if (user.isMoving()) {
            // The horse follows the player when they are not in a vehicle or are riding something
            // else.
            if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                nmsEntity.follow(player);
            } else {
                // Blocks are taken within radius 2 of the point one block below the horse, which
                // is the layer it stands on.
                for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0, 1, 0), 2)) {
                    if (BlockUtil.isReplaceable(block)) {
                        // The blocks go through the shared BlockManager as temporary blocks with a
                        // duration of 2L.
                        core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(),
                                dropItems.get(RandomUtil.randomInt(0, dropItems.size())), 2L);
                    }
                }
            }
        }
        // The counter triggers the puffs at 0, 10 and so on up to 360. After 360 it wraps to 0, so
        // two puffs fall on back-to-back updates.
        if (tickCounter % 10 == 0) {
            Location loc = entity.getLocation().add(0, 1, 0);
            Particles.display(ParticleType.SNOW_SHOVEL, loc, 1.0, 1.0, 1.0, 0.0, 8);
            Particles.display(ParticleType.CLOUD, loc, 0.5, 0.3, 0.5, 0.0, 3);
        }
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
