/*
 * Skeleton-horse mount. Equipping configures the horse body. Each update makes it follow a moving
 * owner and lays temporary floor blocks under it while ridden. Every tenth tick it emits flame and
 * lava particles and may toss a short-lived bone. The tick counter shared by updates wraps back to
 * 0 once it passes 360.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Horse.Variant;
import org.bukkit.entity.SkeletonHorse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class InfernalHorrorMount extends AbstractMount {

    /**
     * Floor materials, one picked at random with equal odds for each replaced block.
     */
    private static final List<ItemStack> floorItems = Arrays.asList(CosmeticItems.INFERNAL_FLOOR.toItemStack(),
            CosmeticItems.INFERNAL_FLOOR_ACCENT.toItemStack());
    private int tickCounter;

    public InfernalHorrorMount(Core main, User user) {
        super(main, user, AbstractMountType.INFERNAL_HORROR);
    }

    @Override
    public void onMountEquip() {
        // Newer versions need the entity to be a SkeletonHorse itself, and an entity of any other
        // type on that path is left unchanged; older versions give a plain Horse the skeleton
        // variant instead.
        if (VersionCheck.isSupported(ConfigKey.SEPARATE_HORSE_TYPES)) {
            if (!(entity instanceof SkeletonHorse)) {
                return;
            }
            SkeletonHorse horse = (SkeletonHorse) entity;
            horse.setJumpStrength(1.0D);
            horse.setAdult();
            horse.setTamed(true);
            horse.setMaxHealth(1.0D);
            horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            return;
        }
        ((Horse) entity).setVariant(Variant.SKELETON_HORSE);
    }

    @Override
    public void onUpdate() {
        if (user.isMoving()) {
            // Only the unridden case follows the player; the ridden case lays blocks instead.
            if (!player.isInsideVehicle() || player.getVehicle() != entity) {
                nmsEntity.follow(player);
            }
            if (player.isInsideVehicle() && player.getVehicle() == entity) {
                // Scans blocks within radius 2 of the point one block below the mount and
                // overwrites only replaceable ones, passing a duration of 2L to the block manager.
                for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0, 1, 0), 2D)) {
                    if (!BlockUtil.isReplaceable(block)) {
                        continue;
                    }
                    Location blockLoc = block.getLocation();
                    ItemStack item = floorItems.get(RandomUtil.random.nextInt(floorItems.size()));
                    core.getCosmeticManager().getBlockManager().setTemporaryBlock(blockLoc, item, 2L);
                }
            }
        }
        // The check runs before the increment, so the very first update (counter 0) already shows
        // the effects.
        if (tickCounter % 10 == 0) {
            Location loc = entity.getLocation().add(0, 1, 0);
            Particles.display(ParticleType.FLAME, loc, 0.1F, 5);
            Particles.display(ParticleType.LAVA, loc);
            if (canDrop) {
                // Bone velocity is random on each axis: sideways within -0.5 to 0.5 and vertical
                // within -0.1 to 0.4.
                core.getNMSEntityFactory().spawnItem(loc, new ItemStack(Material.BONE), RandomUtil.randomDouble(-0.5d, 0.5d),
                        RandomUtil.randomDouble(-0.1d, 0.4d), RandomUtil.randomDouble(-0.5d, 0.5d)).removeLater(1.5d);
            }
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
