/*
 * Base for arrow trail cosmetics, driven by Bukkit events and a repeating task. A bow shot by the
 * owning player records the projectile and starts the task. Each run copies the arrow's location
 * into arrowLocation and calls the subclass's onUpdate, until the arrow is gone, invalid or on the
 * ground. A hit on the tracked arrow refreshes arrowLocation and then calls onArrowHit.
 */
package sv.file14.procosmetics.cosmetic.arroweffect;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;

public abstract class AbstractArrowEffect extends AbstractCosmetic implements IUpdatable {

  private Entity arrowEntity;

  /**
   * Read by subclasses in onUpdate and onArrowHit. It is only as fresh as the last run or hit
   * event.
   */
  protected Location arrowLocation;

  static {
    if (getCores() == null) {
      setCores(new Core[5]);
    }
  }

  public AbstractArrowEffect(Core core, User user, AbstractArrowEffectType type) {
    super(core, user, type, CosmeticCategoryType.ARROW_EFFECTS);
    if (Core.getInstances() != null) {
      setCores(new Core[5]);
    }
  }

  @Override
  protected void onEquip() {
  }

  @Override
  public void run() {
    Core[] cores = getCores();
    if (user == null || player == null) {
      cancel();
      return;
    }
    // The task stops once the arrow lands or disappears. Because arrowEntity is cleared, a later
    // hit event no longer matches it.
    if (arrowEntity == null || !arrowEntity.isValid() || arrowEntity.isOnGround()) {
      arrowEntity = null;
      cancel();
      if (cores == null) {
        Core.setInstances(new Core[5]);
      }
      return;
    }
    arrowLocation = arrowEntity.getLocation();
    onUpdate();
  }

  @Override
  protected void onUnequip() {
  }

  protected abstract void onArrowHit();

  @EventHandler
  public void onEvent(EntityShootBowEvent event) {
    // The shooter is compared by reference, so only the player who owns this cosmetic triggers
    // tracking.
    if (event.getEntity() == player) {
      arrowEntity = event.getProjectile();
      // If the player shoots again while a trail is running, no second timer is scheduled. The new
      // arrow simply replaces the one being tracked.
      if (!isRunning()) {
        runTaskTimer(core, 0, 0);
      }
    }
  }

  @EventHandler
  public void onEvent(ProjectileHitEvent event) {
    if (event.getEntity() == arrowEntity) {
      arrowLocation = arrowEntity.getLocation();
      onArrowHit();
    }
  }

  private static Core[] cores;

  public static void setCores(Core[] core) {
    AbstractArrowEffect.cores = core;
  }

  public static Core[] getCores() {
    return cores;
  }
}
