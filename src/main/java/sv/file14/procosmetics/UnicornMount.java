/*
 * White horse mount with a blaze-rod armor stand as its horn. Each update moves the horn relative
 * to the horse. When the owner rides and moves, it draws a vertical rainbow behind the horse and
 * lays temporary floor blocks. When the owner moves unmounted the horse follows, and firework
 * sparks show every tenth tick. onMountEquip must precede onUpdate, which uses the horn stand
 * directly.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class UnicornMount extends AbstractMount {

    /**
     * Evaluated once at class load; selects the larger horn offset for the newer horse model.
     */
    private static final boolean largeScale = VersionCheck.isSupported(ConfigKey.NEW_HORSE_MODEL);
    /**
     * Eight rainbow bands, drawn top to bottom.
     */
    private static final List<Color> rainbowColors = Arrays.asList(Color.RED, Color.ORANGE, Color.YELLOW,
            Color.LIME, Color.GREEN, Color.AQUA, Color.BLUE, Color.PURPLE);
    private static final List<ItemStack> dropItems = Arrays.asList(CosmeticItems.UNICORN_FLOOR.toItemStack(),
            CosmeticItems.UNICORN_FLOOR_ACCENT.toItemStack());
    private int tickCounter;
    private AbstractNMSEntity hornEntity;

    public UnicornMount(Core main, User user) {
        super(main, user, AbstractMountType.UNICORN);
    }

    @Override
    public void onMountEquip() {
        Horse horse = (Horse) entity;
        horse.setColor(Horse.Color.WHITE);
        horse.setStyle(Horse.Style.WHITE);
        // Despawn any previous horn so re-equipping does not leave a stray one.
        if (hornEntity != null) {
            hornEntity.despawn();
        }
        hornEntity = core.getNMSEntityFactory().createArmorStand(entity.getWorld(), true, true, false, false);
        hornEntity.setHelmet(new ItemStack(Material.BLAZE_ROD));
        hornEntity.spawn(entity.getLocation());
    }

    @Override
    public void onUpdate() {
        // Lowered by 0.2 and turned 90 degrees in yaw before getRelativeLocation applies the horn
        // offset of 1.1 with the new model or 0.8 otherwise, plus 0.28.
        Location entityLoc = entity.getLocation().add(0, -0.2, 0);
        entityLoc.setYaw(entityLoc.getYaw() + 90);
        Location hornLoc = RandomUtil.getRelativeLocation(entityLoc, largeScale ? 1.1 : 0.8d, 0.28D);
        hornEntity.sendPositionRotationPacket(hornLoc);
        if (user.isMoving()) {
            if (!player.isInsideVehicle() || !player.getVehicle().equals(entity)) {
                nmsEntity.follow(player);
            }
            if (player.isInsideVehicle() && player.getVehicle().equals(entity)) {
                // The rainbow origin is offset -1 from the shifted location and raised 1.4.
                Location loc = RandomUtil.getRelativeLocation(entityLoc, -1, 0);
                loc.add(0, 1.4, 0);
                for (Color color : rainbowColors) {
                    Particles.displayColor(ParticleType.REDSTONE, loc, color.getRed(), color.getGreen(), color.getBlue(), 0.0, 2);
                    // Each band sits 0.08 lower than the last, so the eight span 0.56 from the top
                    // band to the bottom one.
                    loc.setY(loc.getY() - 0.08);
                }
                // Uses the unshifted entity location, scanning radius 2 below the horse.
                List<Block> blocks = RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0, 1, 0), 2);
                for (Block block : blocks) {
                    if (BlockUtil.isReplaceable(block)) {
                        core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(),
                                dropItems.get(RandomUtil.randomInt(0, dropItems.size())), 2L);
                    }
                }
            }
        }

        if (tickCounter % 10 == 0) {
            Location effectLoc = entity.getLocation().add(0, 1, 0);
            Particles.display(ParticleType.FIREWORKS_SPARK, effectLoc, 1.0, 1.5, 1.0, 0.0, 5);
        }
        tickCounter++;
        if (tickCounter > 360) {
            tickCounter = 0;
        }
    }

    @Override
    protected void onUnequip() {
        if (nmsEntity != null) {
            // Clears the horse and horn so stale references are not reused after unequip.
            nmsEntity.destroy();
            nmsEntity = null;
        }
        if (hornEntity != null) {
            hornEntity.despawn();
            hornEntity = null;
        }
        entity = null;
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
