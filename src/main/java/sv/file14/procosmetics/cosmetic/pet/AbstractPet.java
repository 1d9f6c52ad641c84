/*
 * Spawns and drives a real mob as a pet. onEquip spawns it at the owner, makes it a baby where the
 * type asks, tags it for the damage and shear listeners, and wraps it. It then calls the
 * subclass's setupEntity and starts a task every tick. Each tick moves the mob a step toward the
 * owner through the wrapper, and every fifth tick runs onUpdate, where a subclass may call
 * dropDespawningItem.
 */
package sv.file14.procosmetics.cosmetic.pet;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.DamageListener;
import sv.file14.procosmetics.HopperPickupListener;
import sv.file14.procosmetics.ShearProtectionListener;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A pet: a mob of the type's kind, a baby where the type says so, that follows its owner. It is
 * updated every fifth tick, and now and then drops an item that vanishes again.
 */
public abstract class AbstractPet extends AbstractCosmetic implements IUpdatable {

    private static final int UPDATE_TICKS = 5;
    /**
     * Counted in calls to dropDespawningItem, not in ticks. If it is called on every update, that
     * is one drop each 40 ticks (8 × 5).
     */
    private static final int DROP_UPDATES = 8;
    private static final long DROP_LIFE_TICKS = 40L;

    protected Entity entity;
    protected boolean canDrop;
    /**
     * The wrapper from wrap teleports the real mob when it follows, and its destroy removes the
     * mob from the world.
     */
    private AbstractNMSEntity walker;
    private int ticks;
    private int updates;

    public AbstractPet(Core core, User user, AbstractPetType type) {
        super(core, user, type, CosmeticCategoryType.PETS);
        canDrop = core.getConfigManager().getConfig("pets").getBoolean("pets.drops");
    }

    protected abstract void setupEntity();

    @Override
    protected void onEquip() {
        AbstractPetType type = (AbstractPetType) cosmeticType;
        entity = player.getWorld().spawnEntity(player.getLocation(), type.getEntityType());
        // The zombie branch is reached only when the mob is not Ageable. A baby type of any other
        // kind stays adult.
        if (type.isBaby() && entity instanceof Ageable) {
            ((Ageable) entity).setBaby();
        } else if (type.isBaby() && entity instanceof Zombie) {
            ((Zombie) entity).setBaby(true);
        }
        // The metadata keys let the listeners recognise this mob as a cosmetic.
        entity.setMetadata(DamageListener.entityProtectionKey, new FixedMetadataValue(core, true));
        entity.setMetadata(ShearProtectionListener.metadataKey, new FixedMetadataValue(core, true));
        walker = core.getNMSEntityFactory().wrap(entity);
        // setupEntity runs after the spawn, the baby step and the tagging, so the subclass works
        // on the finished mob.
        setupEntity();
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        walker.follow(player);
        // ticks starts at 0, so onUpdate runs on the first tick and then on ticks 5, 10, 15 and so
        // on.
        if (ticks++ % UPDATE_TICKS == 0) {
            onUpdate();
        }
    }

    @Override
    protected void onUnequip() {
        walker.destroy();
    }

    /**
     * Drops the item by the pet on every eighth call; hoppers cannot take it, and it vanishes after
     * two seconds.
     */
    protected void dropDespawningItem(ItemStack itemStack) {
        // updates starts at 0, so the first call drops, calls two to eight return, and the ninth
        // call drops again.
        if (updates++ % DROP_UPDATES != 0) {
            return;
        }
        Item item = entity.getWorld().dropItem(entity.getLocation(), itemStack);
        item.setMetadata(HopperPickupListener.itemMetadataKey, new FixedMetadataValue(core, true));
        // The removal is scheduled on its own, so the item still vanishes if the pet is unequipped
        // first.
        core.getServer().getScheduler().runTaskLater(core, item::remove, DROP_LIFE_TICKS);
    }
}
