/*
 * Registry of balloon types. init first creates the built-in disco type with its own class. It
 * then creates a generic BalloonCosmetic type for every key under balloons.cosmetics in the
 * "balloons" config, using that entry's entity and baby flag. register collects each type in
 * TYPES, where getType looks it up by name.
 */
package sv.file14.procosmetics.cosmetic.balloon;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.DiscoBalloon;
import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.util.item.ItemBuilder;

public class AbstractBalloonType extends AbstractCosmeticType {

  private static final List TYPES = new ArrayList();

  // <editor-fold desc="Types">
  public static AbstractBalloonType DISCO;
  // </editor-fold>

  public static void init() {
    DISCO = new AbstractBalloonType("disco", DiscoBalloon.class, EntityType.ARMOR_STAND, false);
    ConfigFile cf = core.getConfigManager().getConfig("balloons");
    // getKeys(false) gives only the direct children of balloons.cosmetics, so each key is one
    // balloon whose settings sit one level below it.
    for (String key : cf.getConfigurationSection("balloons.cosmetics").getKeys(false)) {
      String path = "balloons.cosmetics." + key + ".";
      // Pig is the fallback. If valueOf throws, for an unknown name or a missing value, a warning
      // is logged and the balloon uses a pig.
      EntityType entityType = EntityType.PIG;
      try {
        entityType = EntityType.valueOf(cf.getString(path + "entity"));
      } catch (Exception ex) {
        core.getLogger().warning("The entity for the " + key + " cosmetic does not exist! Please change to a valid entity.");
      }
      boolean baby = cf.getBoolean(path + "baby");
      // Disco was already built above with its own class. Its config entry is read here, but its
      // entity and baby values are ignored.
      if (!key.equals("disco")) {
        new AbstractBalloonType(key, entityType, baby);
      }
    }
  }

  private final EntityType entityType;

  private final boolean baby;

  public AbstractBalloonType(String variableName, EntityType entityType, boolean baby) {
    this(variableName, BalloonCosmetic.class, entityType, baby);
  }

  public AbstractBalloonType(String variableName, Class cosmeticClass, EntityType entityType, boolean baby) {
    super(variableName, "balloons", cosmeticClass);
    this.entityType = entityType;
    this.baby = baby;
  }

  @Override
  protected void register() {
    TYPES.add(this);
  }

  @Override
  protected ItemBuilder loadItemBuilder(ConfigFile cf) {
    // A texture equal to "missing-string" builds the item without a texture argument. Any other
    // value is passed on to ItemBuilder.
    String texture = cf.getString(getCosmeticConfigPath() + ".texture");
    return texture.equals("missing-string")
        ? new ItemBuilder(cf, name, getCosmeticConfigPath())
        : new ItemBuilder(cf, name, getCosmeticConfigPath(), texture);
  }

  public EntityType getEntityType() {
    return entityType;
  }

  public boolean isBaby() {
    return baby;
  }

  public static AbstractBalloonType getType(String name) {
    for (Object type : TYPES) {
      AbstractBalloonType balloonType = (AbstractBalloonType) type;
      if (balloonType.getVariableName().equals(name)) {
        return balloonType;
      }
    }
    return null;
  }

  public static List getTypes() {
    return TYPES;
  }
}
