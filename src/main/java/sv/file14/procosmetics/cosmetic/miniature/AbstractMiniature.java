package sv.file14.procosmetics.cosmetic.miniature;

import org.bukkit.Location;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A miniature: a small armor stand wearing the type's head item and the subclass's outfit, which
 * walks beside its player. Every tick it moves along, then updates, then counts the tick.
 */
public abstract class AbstractMiniature extends AbstractCosmetic implements IUpdatable {

    protected AbstractNMSEntity entity;
    protected int ticks;

    public AbstractMiniature(Core core, User user, AbstractMiniatureType type) {
        super(core, user, type, CosmeticCategoryType.MINIATURES);
    }

    /**
     * Puts the outfit on the entity; the head comes from the type.
     */
    protected abstract void setEntityEquipment();

    @Override
    protected void onEquip() {
        entity = core.getNMSEntityFactory().createArmorStand(player.getWorld(), true, false, true, true);
        entity.setHelmet(cosmeticType.getItemBuilder().toItemStack());
        setEntityEquipment();
        entity.spawn(getFigureLocation());
        runTaskTimer(core, 1, 1);
    }

    @Override
    public void run() {
        entity.sendPositionRotationPacket(getFigureLocation());
        onUpdate();
        ticks++;
    }

    @Override
    protected void onUnequip() {
        entity.despawn();
    }

    /**
     * One block to the player's side, facing where the player faces.
     */
    private Location getFigureLocation() {
        Location location = player.getLocation();
        location.setPitch(0);
        return RandomUtil.getRelativeLocation(location, 1, 0);
    }
}
