/*
 * Registry of arrow effect types. init builds one instance per built-in effect, pairing a config
 * key such as "flame-arrows" with its effect class under the "arrow-effects" category. register
 * appends an instance to the static TYPES list, and getType and getTypes read that list. Lookups
 * therefore see whatever has been registered so far, in insertion order.
 */
package sv.file14.procosmetics.cosmetic.arroweffect;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BloodyArrowEffect;
import sv.file14.procosmetics.CandyCaneArrowEffect;
import sv.file14.procosmetics.ConfettiArrowEffect;
import sv.file14.procosmetics.EnchantedArrowEffect;
import sv.file14.procosmetics.FlameArrowEffect;
import sv.file14.procosmetics.FrostLordArrowEffect;
import sv.file14.procosmetics.GreenArrowEffect;
import sv.file14.procosmetics.LavaArrowEffect;
import sv.file14.procosmetics.LoveArrowEffect;
import sv.file14.procosmetics.MagicalArrowEffect;
import sv.file14.procosmetics.MusicArrowEffect;
import sv.file14.procosmetics.RainArrowEffect;
import sv.file14.procosmetics.ShadowArrowEffect;
import sv.file14.procosmetics.SparklyArrowEffect;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractArrowEffectType extends AbstractCosmeticType {

  /**
   * Raw list whose entries are only AbstractArrowEffectType, added by register. getTypes returns
   * this very list, so every caller shares it and any change a caller makes is seen by all
   * lookups.
   */
  private static final List TYPES = new ArrayList();

  // <editor-fold desc="Types">
  public static AbstractArrowEffectType BLOODY_ARROWS;
  public static AbstractArrowEffectType CANDY_CANE_ARROWS;
  public static AbstractArrowEffectType CONFETTI_ARROWS;
  public static AbstractArrowEffectType ENCHANTED_ARROWS;
  public static AbstractArrowEffectType FLAME_ARROWS;
  public static AbstractArrowEffectType FROST_LORD_ARROWS;
  public static AbstractArrowEffectType GREEN_ARROWS;
  public static AbstractArrowEffectType LAVA_ARROWS;
  public static AbstractArrowEffectType LOVE_ARROWS;
  public static AbstractArrowEffectType MAGICAL_ARROWS;
  public static AbstractArrowEffectType MUSIC_ARROWS;
  public static AbstractArrowEffectType RAIN_ARROWS;
  public static AbstractArrowEffectType SHADOW_ARROWS;
  public static AbstractArrowEffectType SPARKLY_ARROWS;
  // </editor-fold>

  public static void init() {
    BLOODY_ARROWS = new AbstractArrowEffectType("bloody-arrows", BloodyArrowEffect.class);
    CANDY_CANE_ARROWS = new AbstractArrowEffectType("candy-cane-arrows", CandyCaneArrowEffect.class);
    CONFETTI_ARROWS = new AbstractArrowEffectType("confetti-arrows", ConfettiArrowEffect.class);
    ENCHANTED_ARROWS = new AbstractArrowEffectType("enchanted-arrows", EnchantedArrowEffect.class);
    FLAME_ARROWS = new AbstractArrowEffectType("flame-arrows", FlameArrowEffect.class);
    FROST_LORD_ARROWS = new AbstractArrowEffectType("frost-lord-arrows", FrostLordArrowEffect.class);
    GREEN_ARROWS = new AbstractArrowEffectType("green-arrows", GreenArrowEffect.class);
    LAVA_ARROWS = new AbstractArrowEffectType("lava-arrows", LavaArrowEffect.class);
    LOVE_ARROWS = new AbstractArrowEffectType("love-arrows", LoveArrowEffect.class);
    MAGICAL_ARROWS = new AbstractArrowEffectType("magical-arrows", MagicalArrowEffect.class);
    MUSIC_ARROWS = new AbstractArrowEffectType("music-arrows", MusicArrowEffect.class);
    RAIN_ARROWS = new AbstractArrowEffectType("rain-arrows", RainArrowEffect.class);
    SHADOW_ARROWS = new AbstractArrowEffectType("shadow-arrows", ShadowArrowEffect.class);
    SPARKLY_ARROWS = new AbstractArrowEffectType("sparkly-arrows", SparklyArrowEffect.class);
  }

  /**
   * The superclass receives "arrow-effects" as the category key and variableName as the cosmetic's
   * own key. For example, "flame-arrows" with FlameArrowEffect.class.
   */
  public AbstractArrowEffectType(String variableName, Class cosmeticClass) {
    super(variableName, "arrow-effects", cosmeticClass);
  }

  @Override
  protected void register() {
    // Order of insertion decides getType's result when two types share a variable name.
    TYPES.add(this);
  }

  /**
   * Linear scan using equals on the variable name. It returns the first match, so the earliest
   * registered type wins among duplicates. An unknown name, or a null one (equals(null) is false),
   * gives null, so callers must check the result.
   */
  public static AbstractArrowEffectType getType(String name) {
    for (Object type : TYPES) {
      AbstractArrowEffectType arrowEffectType = (AbstractArrowEffectType) type;
      if (arrowEffectType.getVariableName().equals(name)) {
        return arrowEffectType;
      }
    }
    return null;
  }

  public static List getTypes() {
    return TYPES;
  }
}
