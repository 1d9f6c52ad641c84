/*
 * Static entry point that lets other plugins act on a player's cosmetics through the Core given to
 * the constructor. Each method first turns the player into a User with getUser. If that gives
 * null, the method returns quietly, 0 or false. Otherwise it hands the call to the menu manager,
 * the economy provider or the User's own state.
 */
package sv.file14.procosmetics.api;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.user.User;

public class ProCosmeticsAPI {

  private static Core core;

  /**
   * The constructor only stores core in a static field, so one instance must be built before any
   * static method runs. A later construction swaps the core for every caller.
   */
  public ProCosmeticsAPI(Core core) {
    ProCosmeticsAPI.core = core;
  }

  public static void giveCosmeticMenu(Player player) {
    User user = getUser(player);
    if (user == null) {
      return;
    }
    core.getMenuManager().giveMenuItem(player);
  }

  public static void openMainMenu(Player player) {
    User user = getUser(player);
    if (user == null) {
      return;
    }
    core.getMenuManager().getMenu("main").open(user);
  }

  public static void setCoins(Player player, int coins) {
    User user = getUser(player);
    if (user == null) {
      return;
    }
    core.getEconomyManager().getEconomyProvider().setCoins(user, coins);
  }

  public static int getCoins(Player player) {
    User user = getUser(player);
    if (user == null) {
      return 0;
    }
    return core.getEconomyManager().getEconomyProvider().getCoins(user);
  }

  public static boolean hasMenuOpen(Player player) {
    User user = getUser(player);
    if (user == null) {
      return false;
    }
    // A player counts as having a menu open exactly when the User holds a non-null 3D menu, and as
    // opening a treasure below when a station is set.
    return user.getAbstract3DMenu() != null;
  }

  public static boolean isOpeningTreasure(Player player) {
    User user = getUser(player);
    if (user == null) {
      return false;
    }
    return user.getTreasureChestStation() != null;
  }

  /**
   * A null or offline player gives null without asking the user manager. Callers treat null from
   * either path as no user.
   */
  public static User getUser(Player player) {
    if (player == null || !player.isOnline()) {
      return null;
    }
    return core.getUserManager().getUser(player);
  }
}
