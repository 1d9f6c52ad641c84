/*
 * Cave spider mount that, while its rider moves, turns replaceable blocks below it into
 * short-lived cobblestone or mossy cobblestone, and every tenth update shows crit particles and
 * may toss out a short-lived item. The ticks field carries state between onUpdate calls.
 * onMountEquip silences the entity, and hasPacketMovement reports true.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class CaveSpiderMount extends AbstractMount {
    /**
     * Raw list of the two blocks placed under the mount; each element read from it is cast back to
     * ItemStack, and nextInt(size) picks index 0 or 1.
     */
    private static final List drops = Arrays.asList(new ItemStack(Material.MOSSY_COBBLESTONE), new ItemStack(Material.COBBLESTONE));

    private int ticks;

    public CaveSpiderMount(Core core, User user) {
        super(core, user, AbstractMountType.CAVE_SPIDER);
    }

    @Override
    public void onMountEquip() {
        nmsEntity.setSilent();
    }

    @Override
    public void onUpdate() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        // Holds the replaceable test inside the loop and the ticks remainder after it; the effects
        // below run only when it ends as 0.
        int result;
        update: {
            if (user.isMoving()) {
                if (player.getVehicle() == entity) {
                    // Scans blocks within radius 1 around the point one block under the mount.
                    // With a null flag set, the first block alone sets result and leaves the
                    // labelled block, so the effects then fire only if that block is not
                    // replaceable.
                    for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 1.0D)) {
                        result = BlockUtil.isReplaceable(block) ? 1 : 0;
                        if (flags == null) {
                            break update;
                        }
                        if (result != 0) {
                            core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(), (ItemStack) drops.get(RandomUtil.random.nextInt(drops.size())), 2L);
                        }
                        if (flags == null) {
                            break;
                        }
                    }
                    if (flags == null) {
                        nmsEntity.follow(player);
                    }
                } else {
                    nmsEntity.follow(player);
                }
            }
            result = ticks % 10;
        }

        if (result == 0) {
            Location loc = entity.getLocation();
            Particles.display(ParticleType.CRIT_MAGIC, loc, 0.7F, 0.8F, 0.7F, 0.0F, 10);
            if (canDrop) {
                core.getNMSEntityFactory().spawnItem(loc, CosmeticItems.CAVE_SPIDER_ITEM.toItemStack(), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).removeLater(1.5D);
            }
        }

        ++ticks;
        // ticks stays in 0..360. Both 360 and the 0 after the wrap are multiples of 10, so the
        // effect fires on two updates in a row at that point.
        if (ticks > 360) {
            ticks = 0;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }
}
