/*
 * Clumsy mule mount: equipping makes the entity an adult, tamed, saddled mule with one health and
 * full jump strength. While the player rides and moves, replaceable blocks within two blocks below
 * become short-lived trail items. When the player is not riding, the mule follows them, and hearts
 * appear above it every tenth update. State kept between updates is the ticks counter, and
 * hasPacketMovement reports false.
 */
package sv.file14.procosmetics;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Horse.Style;
import org.bukkit.entity.Horse.Variant;
import org.bukkit.entity.Mule;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ClumsyMuleMount extends AbstractMount {
    /**
     * Two trail stacks built once when the class loads; onUpdate picks one at random for each
     * replaced block.
     */
    private static final List drops = Arrays.asList(
            CosmeticItems.MULE_TRAIL.toItemStack(),
            CosmeticItems.MULE_TRAIL_ALT.toItemStack()
    );

    /**
     * Update counter, wrapped back to 0 once it passes 360.
     */
    private int ticks;

    public ClumsyMuleMount(Core core, User user) {
        super(core, user, AbstractMountType.CLUMSY_MULE);
    }

    @Override
    public void onMountEquip() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        // When the entity is a Horse, it is set up through the Horse interface with the MULE
        // variant and no style. With a non-null flag set the method returns here. Otherwise the
        // same entity is cast to Mule next, so it must be a Horse or a Mule.
        if (entity instanceof Horse) {
            Horse horse = (Horse) entity;
            horse.setJumpStrength(1.0D);
            horse.setAdult();
            horse.setTamed(true);
            horse.setMaxHealth(1.0D);
            horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            horse.setStyle(Style.NONE);
            horse.setVariant(Variant.MULE);
            if (flags != null) {
                return;
            }
        }

        Mule mule = (Mule) entity;
        // This path also sets domestication and a carried chest, which the Horse path does not.
        mule.setDomestication(1);
        mule.setJumpStrength(1.0D);
        mule.setAdult();
        mule.setTamed(true);
        mule.setMaxHealth(1.0D);
        mule.getInventory().setSaddle(new ItemStack(Material.SADDLE));
        mule.setCarryingChest(true);
    }

    @Override
    public void onUpdate() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        int result;
        update: {
            if (user.isMoving()) {
                // isInsideVehicle is tested first, so getVehicle() is not null when equals is
                // called on it.
                if (player.isInsideVehicle() && player.getVehicle().equals(entity)) {
                    // Radius 2 covers a wider patch than the cave spider's radius 1. A null flag
                    // set ends the scan after the first block, with its replaceable result
                    // deciding whether the hearts show.
                    for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                        result = BlockUtil.isReplaceable(block) ? 1 : 0;
                        if (flags == null) {
                            break update;
                        }
                        if (result != 0) {
                            core.getCosmeticManager().getBlockManager().setTemporaryBlock(block.getLocation(), (ItemStack) drops.get(RandomUtil.randomInt(0, drops.size())), 2L);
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
            // Hearts appear one block above the mule's feet whenever ticks is a multiple of 10.
            Location loc = entity.getLocation().add(0.0D, 1.0D, 0.0D);
            Particles.display(ParticleType.HEART, loc);
        }

        ++ticks;
        if (ticks > 360) {
            ticks = 0;
        }
    }

    @Override
    public boolean hasPacketMovement() {
        return false;
    }
}
