/*
 * Bukkit event carrying the user, player and treasure of a treasure purchase, set once in the
 * constructor and never changed. Unlike the opening event it has no location.
 */
package sv.file14.procosmetics.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

public class PlayerPurchaseTreasureEvent extends Event {

  /**
   * Static, so all instances report the same listener list, which Bukkit reaches through
   * getHandlerList.
   */
  private static final HandlerList HANDLER_LIST = new HandlerList();

  private final User user;
  private final Player player;
  private final Treasure treasure;

  public PlayerPurchaseTreasureEvent(User user, Player player, Treasure treasure) {
    this.user = user;
    this.player = player;
    this.treasure = treasure;
  }

  public User getUser() {
    return user;
  }

  public Player getPlayer() {
    return player;
  }

  public Treasure getTreasure() {
    return treasure;
  }

  @Override
  public HandlerList getHandlers() {
    return HANDLER_LIST;
  }

  public static HandlerList getHandlerList() {
    return HANDLER_LIST;
  }
}
