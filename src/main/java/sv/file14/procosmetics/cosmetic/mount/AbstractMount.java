package sv.file14.procosmetics.cosmetic.mount;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.DamageListener;
import sv.file14.procosmetics.ShearProtectionListener;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A mount: a mob of the type's kind that its owner rides, updated every tick. One moved by its
 * rider's steering packets has its own AI off while ridden.
 */
public abstract class AbstractMount extends AbstractCosmetic implements IUpdatable {

    protected Entity entity;
    protected AbstractNMSEntity nmsEntity;
    protected boolean canDrop;

    public AbstractMount(Core core, User user, AbstractMountType type) {
        super(core, user, type, CosmeticCategoryType.MOUNTS);
        canDrop = core.getConfigManager().getConfig("mounts").getBoolean("mounts.drops");
    }

    public abstract void onMountEquip();

    public abstract boolean hasPacketMovement();

    @Override
    protected void onEquip() {
        entity = player.getWorld().spawnEntity(player.getLocation(), ((AbstractMountType) cosmeticType).getEntityType());
        entity.setMetadata(DamageListener.entityProtectionKey, new FixedMetadataValue(core, true));
        entity.setMetadata(ShearProtectionListener.metadataKey, new FixedMetadataValue(core, true));
        nmsEntity = core.getNMSEntityFactory().wrap(entity);
        try {
            onMountEquip();
        } catch (UnsupportedOperationException e) {
            // The mount's packet parts can't be shown on this version: the mob goes again.
            onUnequip();
            throw e;
        }
        if (entity.getPassenger() != player) {
            entity.setPassenger(player);
        }
        if (hasPacketMovement()) {
            nmsEntity.setNoAI(true);
        }
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        onUpdate();
    }

    @Override
    protected void onUnequip() {
        if (nmsEntity != null) {
            nmsEntity.destroy();
            nmsEntity = null;
        }
        entity = null;
    }
}
