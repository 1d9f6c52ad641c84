/*
 * Handles one sub-command, buy or open, for the treasure named in the second argument. execute
 * first checks that the sender is a player with a user record and a treasure, then hands off. buy
 * trades coins for one key. open spends a key to start the treasure's animation at the station
 * under the player. Refusals are told to the player in red.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureLocation;
import sv.file14.procosmetics.user.User;

/**
 * /cosmetics buy &lt;treasure&gt;: takes the treasure's price in coins and gives a key.
 * /cosmetics open &lt;treasure&gt;: uses a key to open the treasure at the station the player stands at.
 */
public class TreasureCommand extends ArgumentedCommand {

    private final String action;

    public TreasureCommand(Core core, String action) {
        super(core);
        this.action = action;
        // The action word is the first argument. The second is parsed as a Treasure, and every
        // loaded treasure's name is offered as a suggestion.
        addArgument(action);
        addTypedArgument(Treasure.class, "treasure", sender -> {
            List<String> names = new ArrayList<>();
            for (Treasure treasure : core.getTreasureManager().getTreasures()) {
                names.add(treasure.getName());
            }
            return names;
        }, new String[0]);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can " + action + " treasures.");
            return;
        }
        Player player = (Player) sender;
        User user = core.getUserManager().getUser(player);
        // With no second argument the treasure stays null, and the usage line below lists the
        // suggested names joined by |.
        Treasure treasure = args.length > 1 ? (Treasure) parseArgument(args, 1) : null;
        if (user == null) return;
        if (treasure == null) {
            player.sendMessage(ChatColor.RED + "Usage: /cosmetics " + action + " <" + String.join("|", getSuggestions(player, 1)) + ">");
        } else if (action.equals("buy")) {
            buy(player, user, treasure);
        } else {
            open(player, user, treasure);
        }
    }

    private void buy(Player player, User user, Treasure treasure) {
        EconomyProvider economy = core.getEconomyManager().getEconomyProvider();
        int coins = economy.getCoins(user);
        // For example, with a price of 100 and 80 coins the player is refused. With 250 coins the
        // balance becomes 150 and the key count rises by one.
        if (coins < treasure.getPrice()) {
            player.sendMessage(ChatColor.RED + "A " + treasure.getName() + " key costs " + treasure.getPrice()
                    + " coins; you have " + coins + ".");
            return;
        }
        economy.setCoins(user, coins - treasure.getPrice());
        user.setTreasureKeys(treasure, user.getTreasureKeys(treasure) + 1);
        // The purchase event fires after coins and keys have changed.
        core.getServer().getPluginManager().callEvent(new PlayerPurchaseTreasureEvent(user, player, treasure));
        player.sendMessage(ChatColor.GREEN + "You bought a " + treasure.getName() + " key.");
    }

    private void open(Player player, User user, Treasure treasure) {
        // Checks run in a fixed order: key, station, server support, then whether the station or
        // user is busy. The first one that fails gives the message.
        TreasureLocation station = core.getTreasureManager().getTreasureLocation(player.getLocation());
        if (user.getTreasureKeys(treasure) < 1) {
            player.sendMessage(ChatColor.RED + "You have no " + treasure.getName() + " key.");
            return;
        }
        if (station == null) {
            player.sendMessage(ChatColor.RED + "Stand at a treasure station to open a treasure.");
            return;
        }
        if (!core.getNMSEntityFactory().isSupported()) {
            player.sendMessage(ChatColor.RED + "Treasures can't be opened on this server version.");
            return;
        }
        // A user with an opening still running at any station is refused too. start sets both
        // marks, and finish clears them CHEST_TICKS later.
        if (station.isInUse() || user.getTreasureChestStation() != null) {
            player.sendMessage(ChatColor.RED + "A treasure is being opened here; wait until it is done.");
            return;
        }
        TreasureAnimation animation;
        try {
            animation = treasure.createAnimation(core, station, user);
        } catch (ReflectiveOperationException e) {
            core.getLogger().log(Level.SEVERE, "Could not open " + treasure.getName(), e);
            return;
        }
        // The key is taken only once the animation exists, so a reflective failure above costs
        // nothing. The open event fires before the animation starts.
        user.setTreasureKeys(treasure, user.getTreasureKeys(treasure) - 1);
        core.getServer().getPluginManager().callEvent(new PlayerOpenTreasureEvent(user, player, treasure, station.getLocation()));
        animation.start();
    }
}
