/*
 * Bukkit event naming a player and the cosmetic type being unequipped. It holds the Bukkit player
 * only, with no User. One static HandlerList serves both getHandlers and getHandlerList, so
 * listeners registered for the class see every instance.
 */
package sv.file14.procosmetics.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class PlayerUnequipCosmeticEvent extends Event {

  private static final HandlerList HANDLER_LIST = new HandlerList();

  private final Player player;
  private final AbstractCosmeticType cosmeticType;

  public PlayerUnequipCosmeticEvent(Player player, AbstractCosmeticType cosmeticType) {
    this.player = player;
    this.cosmeticType = cosmeticType;
  }

  public Player getPlayer() {
    return player;
  }

  public AbstractCosmeticType getCosmeticType() {
    return cosmeticType;
  }

  @Override
  public HandlerList getHandlers() {
    return HANDLER_LIST;
  }

  public static HandlerList getHandlerList() {
    return HANDLER_LIST;
  }
}
