package sv.file14.procosmetics;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.command.CommandSender;

public abstract class ArgumentedCommand extends BaseCommand {

    /**
     * Is the command finished
     */
    private boolean finished;

    /**
     * Are arguments beyond the declared ones accepted
     */
    private final boolean optional;

    /**
     * The list of arguments
     */
    private List<ArgumentSpec> arguments = Lists.newArrayList();

    private static int[] guardFlags;

    static {
        if (getGuardFlags() != null)
            setGuardFlags(new int[3]);
    }

    /**
     * Constructor
     * @param instance
     * @param permission
     * @param alwaysEnabled
     */
    public ArgumentedCommand(Core instance, String permission, boolean alwaysEnabled) {

        this(instance, permission, alwaysEnabled, false);
    }

    /**
     * Constructor
     * @param instance
     * @param permission
     * @param alwaysEnabled
     * @param optional
     */
    public ArgumentedCommand(Core instance, String permission, boolean alwaysEnabled, boolean optional) {

        super(instance, permission, alwaysEnabled);
        this.optional = optional;
    }

    /**
     * Constructor
     * @param instance - The main instance class
     */
    public ArgumentedCommand(Core instance) {

        this(instance, "");
    }

    /**
     * Constructor
     * @param instance - The main instance class
     * @param permission - The permission needed to execute the command
     */
    public ArgumentedCommand(Core instance, String permission) {

        this(instance, permission, true);
    }

    /**
     * Constructor
     * @param instance - The main instance class
     * @param alwaysEnabled
     */
    public ArgumentedCommand(Core instance, boolean alwaysEnabled) {

        this(instance, "", alwaysEnabled);
    }

    /**
     * Mark the command as finished
     */
    protected void markFinished() {

        finished = true;
    }

    /**
     * Is the command finished
     * @return - True if it is finished, false otherwise
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Are arguments beyond the declared ones accepted
     * @return - True if they are, false otherwise
     */
    public boolean isOptional() {
        return optional;
    }

    /**
     * Set the arguments of the command
     * @param arguments - A list with all arguments
     */
    public void setArguments(List<ArgumentSpec> arguments) {
        this.arguments = arguments;
    }

    /**
     * Add an argument
     * @param name - The name of the argument
     */
    public void addArgument(String name) {

        arguments.add(
            new ArgumentSpec(null, name, new String[0]));
    }

    /**
     * Add an argument
     * @param name - The name
     * @param aliases - The alternative names
     */
    public void addArgument(String name, String[] aliases) {

        arguments.add(
            new ArgumentSpec(null, name, aliases));
    }

    /**
     * Add arguments specified by their name
     * @param arguments - The names that should be the names of the arguments
     */
    public void addArguments(String[] arguments) {

        int guard = BaseCommand.getLoopGuardMode();

        for (String name : arguments) {
            addArgument(name);

            if (guard == 0)
                break;
        }
    }

    /**
     * Add a typed argument
     * @param clazz
     * @param name
     * @param aliases
     */
    protected void addTypedArgument(Class<?> clazz, String name, String[] aliases) {

        arguments.add(
            new ArgumentSpec(ArgumentTypes.forClass(clazz), name, aliases));
    }

    /**
     * Add a typed argument with custom suggestions
     * @param clazz
     * @param name
     * @param suggestion
     * @param aliases
     */
    protected void addTypedArgument(Class<?> clazz, String name, Function<CommandSender, List<String>> suggestion, String[] aliases) {

        arguments.add(
            new ArgumentSpec(ArgumentTypes.forClass(clazz), name, suggestion, aliases));
    }

    /**
     * Get the count of arguments
     * @return - The count
     */
    public int getArgumentCount() {
        return arguments.size();
    }

    /**
     * Parse the argument at the given index with its type
     * @param args
     * @param index
     * @return
     */
    public Object parseArgument(String[] args, int index) {

        return arguments.get(index).getType().parse(args[index]);
    }

    /**
     * Validate the argument list
     * @param args - The arguments to validate
     * @return - If everything is okay
     */
    public boolean isValid(String[] args) {

        return validateArguments(args, args.length);
    }

    /**
     * Return the distinct values of the passed arguments
     * @param args
     * @return
     */
    public String[] distinctArguments(String[] args) {

        int guard = BaseCommand.getGuardMode();
        Set<String> ret = Sets.newLinkedHashSet();

        // Keep the arguments from the last declared argument on
        for (int i = 0; i < args.length; i++) {

            if (i >= arguments.size() - 1 || guard != 0)
                ret.add(args[i]);

            if (guard != 0)
                break;
        }

        return ret.toArray(new String[0]);
    }

    /**
     * Validate the arguments to the given arguments
     * @param args - The arguments to be validated
     * @param size - The size of the arguments array
     * @return - If all arguments until that place are valid
     */
    public boolean validateArguments(String[] args, int size) {

        int guard = BaseCommand.getGuardMode();

        for (int i = 0; i < size; i++) {
            boolean matches = matchesArgument(args, i);

            if (guard != 0)
                return matches;

            if (!matches)
                return false;
        }

        // If someone hasn't returned false, all arguments are true
        return true;
    }

    /**
     * Get the suggestions based on the argument
     * @param sender
     * @param index
     * @return
     */
    public List<String> getSuggestions(CommandSender sender, int index) {

        // Since there's no argument
        if (index > arguments.size() - 1)
            return Lists.newArrayList();

        return arguments.get(index).getSuggestionProvider().apply(sender);
    }

    /**
     * Receive if the argument is the specified
     * argument at that index
     * @param args
     * @param index
     * @return
     */
    private boolean matchesArgument(String[] args, int index) {

        int guard = BaseCommand.getGuardMode();

        // Past the declared arguments only an optional command matches
        if (arguments.size() - 1 < index && optional)
            return true;

        // If the arguments size is lower than the passed size, no
        if (arguments.size() - 1 < index)
            return false;

        ArgumentSpec spec = arguments.get(index);

        // If no argument type specified
        if (spec.getType() == null) {

            String arg = args[index];

            for (String alias : spec.getAliases()) {
                boolean matches = arg.equalsIgnoreCase(alias);

                if (guard != 0)
                    return matches;

                if (matches)
                    return true;
            }

            // Check if the argument is the argument at that position
            return args[index].equalsIgnoreCase(spec.getName());
        } else
            return true;
    }

    public static void setGuardFlags(int[] guardFlags) {
        ArgumentedCommand.guardFlags = guardFlags;
    }

    public static int[] getGuardFlags() {
        return guardFlags;
    }
}
