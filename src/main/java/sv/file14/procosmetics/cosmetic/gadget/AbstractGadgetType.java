/*
 * Keeps the registry of the two gadget types in a static list filled by register(). Unlike the
 * other type registries, each instance also reads its cooldown from the gadgets settings when it
 * is built.
 */
package sv.file14.procosmetics.cosmetic.gadget;

import java.util.ArrayList;
import java.util.List;

import sv.file14.procosmetics.BombmanGadget;
import sv.file14.procosmetics.GrapplingHookGadget;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractGadgetType extends AbstractCosmeticType {

  private static final List TYPES = new ArrayList();

  public static AbstractGadgetType BOMBMAN;
  public static AbstractGadgetType GRAPPLING_HOOK;

  private final int cooldown;

  public static void init() {
    BOMBMAN = new AbstractGadgetType("bombman", BombmanGadget.class);
    GRAPPLING_HOOK = new AbstractGadgetType("grappling-hook", GrapplingHookGadget.class);
  }

  public AbstractGadgetType(String variableName, Class cosmeticClass) {
    super(variableName, "gadgets", cosmeticClass);
    // Read once at construction, from the type's settings path with ".cooldown" appended, so a
    // settings change reaches a type only when a new instance is built.
    this.cooldown = core.getConfigManager().getConfig("gadgets").getInt(getCosmeticConfigPath() + ".cooldown");
  }

  @Override
  protected void register() {
    TYPES.add(this);
  }

  /**
   * The seconds the gadget cannot be used after its use.
   */
  public int getCooldown() {
    return cooldown;
  }

  public static AbstractGadgetType getType(String name) {
    for (Object type : TYPES) {
      AbstractGadgetType gadgetType = (AbstractGadgetType) type;
      if (gadgetType.getVariableName().equals(name)) {
        return gadgetType;
      }
    }
    return null;
  }

  public static List getTypes() {
    return TYPES;
  }
}
