/*
 * Handles /cosmetics. onCommand chooses a target, checks that target's permission and then calls
 * its execute. The target is the command itself when no arguments are given, which opens the main
 * menu for a player. Otherwise it is the first subcommand whose isValid accepts the arguments. Tab
 * completion gathers suggestions only from subcommands the sender has permission for.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.user.User;

/**
 * /cosmetics: with no argument it opens the 3D main menu, else it runs the subcommand whose
 * arguments match.
 */
public class CosmeticsCommand extends AliasedCommand implements CommandExecutor, TabCompleter {

    public CosmeticsCommand(Core core) {
        super(core, "cosmetics");
        // onCommand takes the first match, so the order of this array decides which subcommand
        // runs when both accept the same arguments.
        addSubcommands(new ArgumentedCommand[]{new TreasureCommand(core, "buy"), new TreasureCommand(core, "open")});
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The console has no User and no menu, so it gets a message and nothing more.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can open the menu.");
            return;
        }
        User user = core.getUserManager().getUser((Player) sender);
        // If no User is found for the player, nothing happens and no message is sent.
        if (user != null) core.getMenuManager().getMenu("main").open(user);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        BaseCommand target = this;
        if (args.length > 0) {
            // Once arguments are given, the target is cleared, so input that no subcommand accepts
            // gives the unknown-subcommand message instead of opening the menu.
            target = null;
            for (ArgumentedCommand subcommand : getSubcommands()) {
                if (subcommand.isValid(args)) {
                    target = subcommand;
                    break;
                }
            }
        }
        if (target == null) {
            sender.sendMessage(ChatColor.RED + "Unknown subcommand. Usage: /" + label);
        } else if (!target.hasPermission(sender)) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
        } else {
            target.execute(sender, args);
        }
        // It always returns true, so Bukkit never prints the usage text from plugin.yml.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> suggestions = new ArrayList<>();
        for (ArgumentedCommand subcommand : getSubcommands()) {
            // args.length - 1 is the index of the word being typed, so for "/cosmetics op" args is
            // ["op"] and the index is 0.
            if (subcommand.hasPermission(sender) && subcommand.validateArguments(args, args.length - 1)) {
                for (String suggestion : subcommand.getSuggestions(sender, args.length - 1)) {
                    // The prefix match ignores case, so typing "OP" still keeps "open".
                    if (suggestion.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) suggestions.add(suggestion);
                }
            }
        }
        return suggestions;
    }
}
