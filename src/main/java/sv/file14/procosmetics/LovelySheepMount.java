/*
 * Sheep mount that is silenced on equip and cycles its wool colour with heart and spark particles
 * every tenth tick. It lays temporary floor blocks beneath itself while ridden on the ground and
 * follows its owner when moving unridden. Dismounting re-enables its AI.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class LovelySheepMount extends AbstractMount {

    /**
     * Three floor materials, one chosen at random for each replaced block.
     */
    private static final List<ItemStack> dropItems = Arrays.asList(CosmeticItems.LOVELY_FLOOR.toItemStack(),
            CosmeticItems.LOVELY_FLOOR_ACCENT.toItemStack(), CosmeticItems.LOVELY_FLOOR_HIGHLIGHT.toItemStack());
    private int tickCounter;

    public LovelySheepMount(Core main, User user) {
        super(main, user, AbstractMountType.LOVELY_SHEEP);
    }

    @Override
    public void onMountEquip() {
        nmsEntity.setSilent();
    }

    @Override
    public void onUpdate() {
        // Incrementing first means the first effect lands on tick 10; the counter wraps to 0 after
        // passing 360.
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
        if (tickCounter % 10 == 0) {
            Location loc = entity.getLocation();
            for (int i = 0; i < 3; i++) {
                Particles.display(ParticleType.HEART, loc, 0.5, 1.0, 0.5, 0.3);
                Particles.display(ParticleType.FIREWORKS_SPARK, loc, 0.8, 2.0, 0.8, 0.2);
            }
            Sheep sheep = (Sheep) entity;
            DyeColor color = sheep.getColor();
            // Wool cycles RED to PURPLE to MAGENTA and back to RED; any other colour jumps
            // straight to RED.
            sheep.setColor(color == DyeColor.RED ? DyeColor.PURPLE
                    : color == DyeColor.PURPLE ? DyeColor.MAGENTA
                            : DyeColor.RED);
        }
        if (user.isMoving()) {
            if (player.isInsideVehicle() && player.getVehicle() == entity) {
                // Mid-air ticks while ridden lay no blocks and, because of the return, never reach
                // the follow call.
                if (!entity.isOnGround()) {
                    return;
                }
                // Radius 1 around the point one block below the mount.
                List<Block> blocks = RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0, 1, 0), 1);
                for (Block block : blocks) {
                    if (BlockUtil.isReplaceable(block)) {
                        Location blockLoc = block.getLocation();
                        ItemStack item = dropItems.get(RandomUtil.randomInt(0, dropItems.size()));
                        core.getCosmeticManager().getBlockManager().setTemporaryBlock(blockLoc, item, 2L);
                    }
                }
                return;
            }
            nmsEntity.follow(player);
        }
    }

    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        if (event.getDismounted().equals(entity)) {
            // Only this mount's entity is affected; other dismount events are ignored.
            nmsEntity.setNoAI(false);
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return true;
    }
}
