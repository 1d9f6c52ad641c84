/*
 * Keeps the registry of the four emote types. init() creates one instance per emote with its key
 * and implementing class, and register() appends an instance to the static TYPES list. getType
 * scans that list for an exact, case-sensitive key and returns null on a miss or before the
 * instances are registered.
 */
package sv.file14.procosmetics.cosmetic.emote;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.InLoveEmote;
import sv.file14.procosmetics.RageEmote;
import sv.file14.procosmetics.SadEmote;
import sv.file14.procosmetics.WinkEmote;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractEmoteType extends AbstractCosmeticType {

  private static final List TYPES = new ArrayList();

  public static AbstractEmoteType IN_LOVE;
  public static AbstractEmoteType RAGE;
  public static AbstractEmoteType SAD;
  public static AbstractEmoteType WINK;

  public static void init() {
    IN_LOVE = new AbstractEmoteType("in-love", InLoveEmote.class);
    RAGE = new AbstractEmoteType("rage", RageEmote.class);
    SAD = new AbstractEmoteType("sad", SadEmote.class);
    WINK = new AbstractEmoteType("wink", WinkEmote.class);
  }

  public AbstractEmoteType(String variableName, Class cosmeticClass) {
    // The category key passed up equals the config name of CosmeticCategoryType.EMOTES.
    super(variableName, "emotes", cosmeticClass);
  }

  @Override
  protected void register() {
    TYPES.add(this);
  }

  public static AbstractEmoteType getType(String name) {
    for (Object type : TYPES) {
      AbstractEmoteType emoteType = (AbstractEmoteType) type;
      if (emoteType.getVariableName().equals(name)) {
        return emoteType;
      }
    }
    return null;
  }

  public static List getTypes() {
    return TYPES;
  }
}
