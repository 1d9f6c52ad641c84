/*
 * Registers placeholders with the MVdW PlaceholderAPI when constructed: coins, the cosmetics
 * toggle, the equipped cosmetic per category and key counts per treasure. Each replacer looks up
 * the player's User on every request. When the player or user is missing it returns a fixed
 * string.
 */
package sv.file14.procosmetics;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;

import org.bukkit.entity.Player;

import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.user.User;

public class PlaceholderRegistrar {

    public PlaceholderRegistrar(final Core core) {
        PlaceholderAPI.registerPlaceholder(core, "procosmetics_coins", new be.maximvdw.placeholderapi.PlaceholderReplacer() {
            @Override
            public String onPlaceholderReplace(final PlaceholderReplaceEvent event) {
                final Player player = event.getPlayer();
                if (player == null) {
                    return "-";
                }
                final User user = core.getUserManager().getUser(player);
                if (user == null) {
                    return "-";
                }
                // Appending an empty string turns the coin amount into text.
                return core.getEconomyManager().getEconomyProvider().getCoins(user) + "";
            }
        });
        PlaceholderAPI.registerPlaceholder(core, "procosmetics_cosmetics_activated", event -> {
            // With no toggle object the result is Function Deactivated; otherwise the toggle's
            // disabled flag picks Deactivated or Activated.
            if (core.getCosmeticsToggle() == null) {
                return "Function Deactivated";
            }
            else {
                return core.getCosmeticsToggle().isDisabled() ? "Deactivated" : "Activated";
            }
        });
        for (final CosmeticCategoryType cosmeticCategoryType : CosmeticCategoryType.values()) {
            // One placeholder per category, named from its singular name; each lambda keeps its
            // own category from the loop.
            PlaceholderAPI.registerPlaceholder(core, "procosmetics_equipped_" + cosmeticCategoryType.getSingularName(), event -> {
                final Player player = event.getPlayer();
                if (player == null) {
                    return "None";
                }
                final User user = core.getUserManager().getUser(player);
                if (user == null) {
                    return "None";
                }
                final AbstractCosmetic cosmetic = user.getCosmetic(cosmeticCategoryType);
                if (cosmetic == null) {
                    return "None";
                }
                return cosmetic.getCosmeticType().getName();
            });
        }
        // Treasures are read once here, so only those loaded at construction time get a
        // placeholder. Each reports the user's key count, or 0 when there is no player or user.
        for (final Treasure treasure : core.getTreasureManager().getTreasures()) {
            PlaceholderAPI.registerPlaceholder(core, "procosmetics_treasures_" + treasure.getName(), event -> {
                final Player player = event.getPlayer();
                if (player == null) {
                    return "0";
                }
                final User user = core.getUserManager().getUser(player);
                if (user == null) {
                    return "0";
                }
                return user.getTreasureKeys(treasure) + "";
            });
        }
    }
}
