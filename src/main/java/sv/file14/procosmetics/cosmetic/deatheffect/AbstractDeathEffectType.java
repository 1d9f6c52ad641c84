/*
 * Keeps the registry of death-effect types. init() builds one instance per effect, pairing a key
 * with the class that implements it, and stores each in a public static field. register() appends
 * an instance to the static TYPES list, which getType scans and getTypes hands out. The static
 * fields stay null, and getType finds nothing, until the instances exist and are registered.
 */
package sv.file14.procosmetics.cosmetic.deatheffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BloodyDeathEffect;
import sv.file14.procosmetics.CandyCaneDeathEffect;
import sv.file14.procosmetics.ConfettiDeathEffect;
import sv.file14.procosmetics.EnchantedDeathEffect;
import sv.file14.procosmetics.FlameDeathEffect;
import sv.file14.procosmetics.FrostLordDeathEffect;
import sv.file14.procosmetics.LastLoveDeathEffect;
import sv.file14.procosmetics.LavaDeathEffect;
import sv.file14.procosmetics.LightningDeathEffect;
import sv.file14.procosmetics.MagicalDeathEffect;
import sv.file14.procosmetics.MusicalDeathEffect;
import sv.file14.procosmetics.ShadowDeathEffect;
import sv.file14.procosmetics.SparklyDeathEffect;
import sv.file14.procosmetics.WetDeathEffect;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractDeathEffectType extends AbstractCosmeticType {

  /**
   * Raw list in the order register() is called; getType casts each element back, and
   * CosmeticCategoryType reads it through getTypes.
   */
  private static final List TYPES = new ArrayList();

  // <editor-fold desc="Types">
  public static AbstractDeathEffectType BLOODY_DEATH;
  public static AbstractDeathEffectType CANDY_CANE_REMAINS;
  public static AbstractDeathEffectType CONFETTI_DEATH;
  public static AbstractDeathEffectType ENCHANTED_DEATH;
  public static AbstractDeathEffectType FALL_OF_THE_FROST_LORD;
  public static AbstractDeathEffectType FLAME_DEATH;
  public static AbstractDeathEffectType LAST_LOVE;
  public static AbstractDeathEffectType LAVA_DEATH;
  public static AbstractDeathEffectType LIGHTNING_DEATH;
  public static AbstractDeathEffectType MAGICAL_DEATH;
  public static AbstractDeathEffectType MUSICAL_DEATH;
  public static AbstractDeathEffectType SHADOW_DEATH;
  public static AbstractDeathEffectType SPARKLY_DEATH;
  public static AbstractDeathEffectType WET_DEATH;
  // </editor-fold>

  public static void init() {
    // Each key is what getType matches; field, key and implementing class names need not agree, as
    // "fall-of-the-frost-lord" with FrostLordDeathEffect shows.
    BLOODY_DEATH = new AbstractDeathEffectType("bloody-death", BloodyDeathEffect.class);
    CANDY_CANE_REMAINS = new AbstractDeathEffectType("candy-cane-remains", CandyCaneDeathEffect.class);
    CONFETTI_DEATH = new AbstractDeathEffectType("confetti-death", ConfettiDeathEffect.class);
    ENCHANTED_DEATH = new AbstractDeathEffectType("enchanted-death", EnchantedDeathEffect.class);
    FALL_OF_THE_FROST_LORD = new AbstractDeathEffectType("fall-of-the-frost-lord", FrostLordDeathEffect.class);
    FLAME_DEATH = new AbstractDeathEffectType("flame-death", FlameDeathEffect.class);
    LAST_LOVE = new AbstractDeathEffectType("last-love", LastLoveDeathEffect.class);
    LAVA_DEATH = new AbstractDeathEffectType("lava-death", LavaDeathEffect.class);
    LIGHTNING_DEATH = new AbstractDeathEffectType("lightning-death", LightningDeathEffect.class);
    MAGICAL_DEATH = new AbstractDeathEffectType("magical-death", MagicalDeathEffect.class);
    MUSICAL_DEATH = new AbstractDeathEffectType("musical-death", MusicalDeathEffect.class);
    SHADOW_DEATH = new AbstractDeathEffectType("shadow-death", ShadowDeathEffect.class);
    SPARKLY_DEATH = new AbstractDeathEffectType("sparkly-death", SparklyDeathEffect.class);
    WET_DEATH = new AbstractDeathEffectType("wet-death", WetDeathEffect.class);
  }

  public AbstractDeathEffectType(String variableName, Class cosmeticClass) {
    // The category key passed up is the same string as the config name of
    // CosmeticCategoryType.DEATH_EFFECTS.
    super(variableName, "death-effects", cosmeticClass);
  }

  @Override
  protected void register() {
    // No duplicate check: an instance registered twice is listed twice, and getType then returns
    // the first one with that name.
    TYPES.add(this);
  }

  /**
   * Linear, case-sensitive scan by variable name: after init, "lava-death" gives LAVA_DEATH, while
   * "Lava-Death", null or an unknown name gives null.
   */
  public static AbstractDeathEffectType getType(String name) {
    for (Object type : TYPES) {
      AbstractDeathEffectType deathEffectType = (AbstractDeathEffectType) type;
      if (deathEffectType.getVariableName().equals(name)) {
        return deathEffectType;
      }
    }
    return null;
  }

  public static List getTypes() {
    // Hands out the registry list itself, so callers see later registrations and anything they add
    // lands in the registry.
    return TYPES;
  }
}
