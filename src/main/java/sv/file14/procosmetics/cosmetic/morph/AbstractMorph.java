package sv.file14.procosmetics.cosmetic.morph;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.SoundEffects;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;

/**
 * A disguise: the player shows as a packet entity of the type's mob, to the others and to the
 * player unless self-view is off, and is invisible under it. Each tick the entity takes the
 * player's place and look, then the morph updates. Abilities run while the type's ability setting
 * is on and no cooldown runs.
 */
public abstract class AbstractMorph extends AbstractCosmetic implements IUpdatable {

    protected AbstractNMSEntity morphEntity;
    protected boolean canFly;
    private ItemStack heldItem;

    public AbstractMorph(Core core, User user, AbstractMorphType type) {
        super(core, user, type, CosmeticCategoryType.MORPHS);
    }

    protected abstract void onMorph();

    protected abstract void onUnmorph();

    protected abstract boolean hasAttackAnimation();

    protected abstract boolean hasItemHoldAnimation();

    @Override
    protected void onEquip() {
        morphEntity = core.getNMSEntityFactory().createEntity(player.getWorld(), ((AbstractMorphType) cosmeticType).getEntityType(), true);
        morphEntity.setCustomName(player.getDisplayName());
        onMorph();
        if (!user.hasSelfViewMorph()) {
            morphEntity.setAntiViewer(player.getUniqueId());
        }
        morphEntity.spawn(player.getLocation());
        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, true, false));
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        updateEntityPosition();
        if (hasItemHoldAnimation()) {
            ItemStack item = player.getItemInHand();
            if (!item.equals(heldItem)) {
                heldItem = item;
                morphEntity.setHand(item);
                morphEntity.sendEntityEquipment();
            }
        }
        onUpdate();
    }

    protected void updateEntityPosition() {
        morphEntity.sendPositionRotationPacket(player.getLocation());
    }

    @Override
    protected void onUnequip() {
        onUnmorph();
        morphEntity.despawn();
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
    }

    protected boolean canPerformAbility() {
        return ((AbstractMorphType) cosmeticType).hasAbility() && user.getCoolDown(cosmeticType) == 0;
    }

    /**
     * Plays the mob's sound on a left click when the ability may run, then waits 2 seconds.
     */
    protected void playSoundOnLeftClick(PlayerInteractEvent event, SoundEffects sound) {
        Action action = event.getAction();
        if (event.getPlayer() == player && canPerformAbility()
                && (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK)) {
            addCooldown(2);
            sound.play(player.getLocation(), 0.8F, 1.0F);
        }
    }

    protected void addCooldown(int seconds) {
        user.setCoolDown(cosmeticType, seconds);
    }

    @EventHandler
    public void onSwing(PlayerInteractEvent event) {
        if (event.getPlayer() == player && hasAttackAnimation()
                && (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK)) {
            morphEntity.swingArm();
        }
    }
}
