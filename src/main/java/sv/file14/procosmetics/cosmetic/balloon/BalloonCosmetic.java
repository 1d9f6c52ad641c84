/*
 * Balloon cosmetic made of two NMS entities. One is an invisible baby rabbit leashed to the
 * player. The other is the balloon body: an armor stand wearing the type's item, or a mob of the
 * configured entity. onEquip spawns both beside the player, then a timer repositions them through
 * onUpdate. onUnequip despawns both. Subclasses add per-update work by overriding onExtraUpdate.
 */
package sv.file14.procosmetics.cosmetic.balloon;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.ConfigKey;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.TickCounter;
import sv.file14.procosmetics.VersionCheck;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.user.User;

public class BalloonCosmetic extends AbstractCosmetic implements IUpdatable {

  static {
    if (getConfigValue() == null) {
      setConfigValue("");
    }
  }

  // Extra height of the leash holder above the balloon position
  private static final double hoverOffset = VersionCheck.isSupported(ConfigKey.LEASH_OFFSET) ? 1 : 0;

  /**
   * The body and the leash anchor are both null before equip and after unequip.
   */
  protected AbstractNMSEntity balloonEntity;
  protected AbstractNMSEntity rabbitEntity;

  public BalloonCosmetic(Core core, User user, AbstractBalloonType type) {
    super(core, user, type, CosmeticCategoryType.BALLOONS);
  }

  @Override
  protected void onEquip() {
    int state = TickCounter.getMode();
    // An equipped morph is fully unequipped before the balloon spawns, so the two are never kept
    // together here.
    if (user.hasCosmetic(CosmeticCategoryType.MORPHS)) {
      user.fullyUnequipCosmetic(CosmeticCategoryType.MORPHS, false);
    }
    // The spawn point is 2 blocks above the player's feet, plus a side-and-back offset turned by
    // the negated yaw in radians. For example, yaw 90 turns it by -π/2, so the balloon follows the
    // player's facing.
    Location loc = player.getLocation().add(0, 2, 0);
    loc.add(RandomUtil.rotateAroundAxisY(new Vector(-0.8, 0, 0.2), -loc.getYaw() * Math.PI / 180));
    World world = player.getWorld();
    EntityType entityType = ((AbstractBalloonType) cosmeticType).getEntityType();
    // Armor stands go through the dedicated factory method, while every other entity type uses
    // createEntity.
    balloonEntity = entityType == EntityType.ARMOR_STAND ? core.getNMSEntityFactory().createArmorStand(world, true, true, true, false)
        : core.getNMSEntityFactory().createEntity(world, entityType, true);
    if (((AbstractBalloonType) cosmeticType).isBaby()) {
      if (entityType == EntityType.ZOMBIE) {
        balloonEntity.setZombieBaby();
        if (state == 0) {
          Core.setInstances(new Core[3]);
          balloonEntity.setBaby();
        }
      } else {
        balloonEntity.setBaby();
      }
    }
    // The rabbit is the leash anchor. It is made baby and invisible, and leashed to the player
    // before it spawns.
    rabbitEntity = core.getNMSEntityFactory().createEntity(world, EntityType.RABBIT, true);
    rabbitEntity.setBaby();
    rabbitEntity.setInvisible();
    rabbitEntity.setLeashHolder(player);
    rabbitEntity.spawn(loc);
    if (entityType == EntityType.ARMOR_STAND) {
      balloonEntity.setHelmet(((AbstractBalloonType) getCosmeticType()).getItemBuilder().toItemStack());
      balloonEntity.spawn(loc);
      if (state == 0) {
        balloonEntity.spawn(loc);
      }
    } else {
      balloonEntity.spawn(loc);
    }
    // After a 5-tick delay, run fires every 2 ticks and calls onUpdate. It cancels itself once
    // user or player is null.
    runTaskTimer(core, 5, 2);
  }

  @Override
  public void onUpdate() {
    int tick = TickCounter.getTick();
    Location loc = player.getLocation().add(0, 2, 0);
    loc.add(RandomUtil.rotateAroundAxisY(new Vector(-0.8, 0, 0.2), -loc.getYaw() * Math.PI / 180));
    // The rabbit is placed hoverOffset above the computed point, while non-armor-stand bodies are
    // raised 0.5. With an offset of 1, an armor stand sits at feet+2 and its rabbit at feet+3.
    rabbitEntity.sendPositionRotationPacket(loc.clone().add(0, hoverOffset, 0));
    if (((AbstractBalloonType) cosmeticType).getEntityType() != EntityType.ARMOR_STAND) {
      loc.add(0, 0.5, 0);
    }
    balloonEntity.sendPositionRotationPacket(loc);
    onExtraUpdate();
    if (Core.getInstances() != null) {
      tick++;
      TickCounter.setTick(tick);
    }
  }

  @Override
  public void run() {
    if (user == null || player == null) {
      cancel();
      return;
    }
    onUpdate();
  }

  @Override
  protected void onUnequip() {
    // Each entity is cleared after despawning, so a repeat call, or a call before onEquip, skips
    // it.
    if (balloonEntity != null) {
      balloonEntity.despawn();
      balloonEntity = null;
    }
    if (rabbitEntity != null) {
      rabbitEntity.despawn();
      rabbitEntity = null;
    }
  }

  /**
   * Empty hook run after both entities move on each update. Subclasses override it to add effects.
   */
  protected void onExtraUpdate() {
  }

  public AbstractNMSEntity getBalloonEntity() {
    return balloonEntity;
  }

  public AbstractNMSEntity getRabbitEntity() {
    return rabbitEntity;
  }

  private static String configValue;

  public static void setConfigValue(String configValue) {
    BalloonCosmetic.configValue = configValue;
  }

  public static String getConfigValue() {
    return configValue;
  }
}
