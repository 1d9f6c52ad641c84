/*
 * Describes one positional argument of a subcommand as four references fixed at construction: the
 * type that parses its text, its name, a function giving tab-completion suggestions for a sender,
 * and its aliases.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.bukkit.command.CommandSender;

/**
 * One positional argument of a subcommand: a typed value, or a word with its aliases.
 */
public class ArgumentSpec {

    private final ArgumentTypes.ArgumentType type;
    private final String name;
    private final Function<CommandSender, List<String>> suggestionProvider;
    private final String[] aliases;

    public ArgumentSpec(ArgumentTypes.ArgumentType type, String name, String[] aliases) {
        // The default suggestions are just the name, in a new mutable list built on every call, so
        // a caller may change the list without affecting later calls.
        this(type, name, sender -> new ArrayList<>(Arrays.asList(name)), aliases);
    }

    public ArgumentSpec(ArgumentTypes.ArgumentType type, String name,
            Function<CommandSender, List<String>> suggestionProvider, String[] aliases) {
        this.type = type;
        this.name = name;
        this.suggestionProvider = suggestionProvider;
        this.aliases = aliases;
    }

    public ArgumentTypes.ArgumentType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Function<CommandSender, List<String>> getSuggestionProvider() {
        return suggestionProvider;
    }

    public String[] getAliases() {
        // The array passed to the constructor is stored and handed out as is, so a change made
        // through it shows up in this spec.
        return aliases;
    }
}
