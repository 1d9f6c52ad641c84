/*
 * Sets the horse up once at equip as a tamed, saddled, brown, unmarked baby, then on each update
 * steers it, lays snow and shows snow particles. While the user moves and is not riding it, the
 * horse follows the player. While it is ridden and on the ground, replaceable blocks within radius
 * 1 under it briefly turn to snow through the shared block manager.
 */
package sv.file14.procosmetics;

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
 * Baby brown horse that shows snow every fifth tick and lays snow under its rider.
 */
public class BabyReindeerMount extends AbstractMount {

    /**
     * One snow-block item is shared by every instance, and the block manager reads only its type.
     */
    private static final ItemStack snow = new ItemStack(Material.SNOW_BLOCK);
    /**
     * Counts from 0 to 360 and then wraps. Because 360 and 0 are both multiples of 5, snow shows
     * on two updates in a row at the wrap.
     */
    private int tickCounter;

    public BabyReindeerMount(Core core, User user) {
        super(core, user, AbstractMountType.BABY_REINDEER);
    }

    @Override
    public void onMountEquip() {
        Horse horse = (Horse) entity;
        horse.setBaby();
        horse.setTamed(true);
        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
        horse.setColor(Horse.Color.BROWN);
        horse.setStyle(Horse.Style.NONE);
    }

    @Override
    public void onUpdate() {
        if (user.isMoving()) {
            // The follow branch also runs when the player sits in some other vehicle.
            if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                nmsEntity.follow(player);
            } else if (entity.isOnGround()) {
                for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0, 1, 0), 1)) {
                    if (BlockUtil.isReplaceable(block)) {
                        // The block lasts 2 ticks, so riding keeps renewing it. The block manager
                        // then cancels the pending restore and keeps the first old type, so the
                        // real block still comes back.
                        core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(), snow, 2L);
                    }
                }
            }
        }
        if (tickCounter % 5 == 0) {
            Location loc = entity.getLocation().add(0, 1, 0);
            Particles.display(ParticleType.SNOW_SHOVEL, loc, 0.6, 0.8, 0.6, 0.0, 4);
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
