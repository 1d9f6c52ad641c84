/*
 * Decrepit warhorse mount: equipping makes the entity an adult, tamed, saddled undead horse with
 * one health and full jump strength. While the player rides and moves, replaceable blocks within
 * two blocks below become either the warhorse trail item or mossy cobblestone for a short time.
 * Otherwise the horse follows the player. Every tenth update it shows crit and large smoke
 * particles one block up and, if canDrop is set, flings rotten flesh that is removed after 1.5.
 * The ticks field is the only state it keeps between updates.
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
import org.bukkit.entity.ZombieHorse;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.mount.AbstractMount;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class DecrepitWarhorseMount extends AbstractMount {
    /**
     * Two block choices for the trail; the get result is cast back to ItemStack where it is used.
     */
    private static final List drops = Arrays.asList(
            CosmeticItems.WARHORSE_TRAIL.toItemStack(),
            new ItemStack(Material.MOSSY_COBBLESTONE)
    );

    private int ticks;

    public DecrepitWarhorseMount(Core core, User user) {
        super(core, user, AbstractMountType.DECREPIT_WARHORSE);
    }

    @Override
    public void onMountEquip() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        // For a Horse entity, the Horse interface is used with the UNDEAD_HORSE variant. A
        // non-null flag set returns early; otherwise the entity is then cast to ZombieHorse, so it
        // must be one of those two types.
        if (entity instanceof Horse) {
            Horse horse = (Horse) entity;
            horse.setJumpStrength(1.0D);
            horse.setAdult();
            horse.setTamed(true);
            horse.setMaxHealth(1.0D);
            horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
            horse.setStyle(Style.NONE);
            horse.setVariant(Variant.UNDEAD_HORSE);
            if (flags != null) {
                return;
            }
        }

        ZombieHorse horse = (ZombieHorse) entity;
        // Domestication 1 is set only on the ZombieHorse path.
        horse.setDomestication(1);
        horse.setJumpStrength(1.0D);
        horse.setAdult();
        horse.setTamed(true);
        horse.setMaxHealth(1.0D);
        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
    }

    @Override
    public void onUpdate() {
        // a null flag set takes the alternative paths below
        String[] flags = FlowControl.getFlags();
        int result;
        update: {
            if (user.isMoving()) {
                // The isInsideVehicle check guards against a null vehicle before the identity
                // comparison with entity.
                if (player.isInsideVehicle() && player.getVehicle() == entity) {
                    for (Block block : RandomUtil.getBlocksInRadius(entity.getLocation().subtract(0.0D, 1.0D, 0.0D), 2.0D)) {
                        // For each scanned block, 1 means replaceable. With a null flag set this
                        // first value leaves the labelled block, so the particles below fire only
                        // when that block was not replaceable.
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
            // Reached after the scan, after following the player, or when the user is standing
            // still; with values 0..360, the result is 0 on 37 of the 361 counter values.
            result = ticks % 10;
        }

        if (result == 0) {
            Location loc = entity.getLocation().add(0.0D, 1.0D, 0.0D);
            Particles.display(ParticleType.CRIT_MAGIC, loc, 1.0F, 1.0F, 1.0F, 0.0F, 10);
            Particles.display(ParticleType.SMOKE_LARGE, loc);
            if (canDrop) {
                // Random velocity of -0.5..0.5 on x and z and -0.1..0.4 upward, so the flesh
                // mostly pops up and sideways.
                core.getNMSEntityFactory().spawnItem(loc, new ItemStack(Material.ROTTEN_FLESH), RandomUtil.randomDouble(-0.5D, 0.5D), RandomUtil.randomDouble(-0.1D, 0.4D), RandomUtil.randomDouble(-0.5D, 0.5D)).removeLater(1.5D);
            }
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
