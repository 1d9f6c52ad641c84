/*
 * Frosty snowman mount that shows snow particles every fifth update. While ridden and on the
 * ground, it turns replaceable blocks within one block below into packed ice or snow blocks for a
 * short time. When not ridden, it follows a moving player. A dismount handler turns the entity's
 * AI back on.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class FrostySnowmanMount extends AbstractMount {
    private static final List drops = Arrays.asList(
            new ItemStack(Material.PACKED_ICE),
            new ItemStack(Material.SNOW_BLOCK)
    );

    private int ticks;

    public FrostySnowmanMount(Core core, User user) {
        super(core, user, AbstractMountType.FROSTY_SNOWMAN);
    }

    @Override
    public void onMountEquip() {

    }

    @Override
    public void onUpdate() {
        // The counter is advanced before use, so the check below sees values 0..360 after the
        // wrap.
        ++ticks;
        if (ticks > 360) {
            ticks = 0;
        }
        // a null flag set takes the alternative path below
        String[] flags = FlowControl.getFlags();
        Location loc = entity.getLocation();
        if (ticks % 5 == 0) {
            Particles.display(ParticleType.SNOW_SHOVEL, loc.clone().add(0.0D, 1.0D, 0.0D), 0.1D, 8);
        }

        if (user.isMoving()) {
            if (player.isInsideVehicle() && player.getVehicle() == entity) {
                // While the mount is in the air, blocks are not placed and it does not follow the
                // player.
                if (!entity.isOnGround()) {
                    return;
                }

                for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
                    if (BlockUtil.isReplaceable(block)) {
                        // Duration 5 here, against 2 for the other mounts, keeps the ice and snow
                        // longer.
                        core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(), (ItemStack) drops.get(RandomUtil.random.nextInt(drops.size())), 5L);
                    }

                    if (flags == null) {
                        break;
                    }
                }

                // A ridden mount never calls follow.
                return;
            }

            nmsEntity.follow(player);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }

    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        Entity dismounted = event.getDismounted();
        // Acts only when the dismounted entity is this mount's entity.
        if (dismounted == entity) {
            nmsEntity.setNoAI(false);
        }
    }
}
