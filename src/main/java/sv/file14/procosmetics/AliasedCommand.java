package sv.file14.procosmetics;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;

public abstract class AliasedCommand extends BaseCommand {

    /**
     * The name of the command
     */
    private final String name;

    /**
     * The sub commands of the command
     */
    private Set<ArgumentedCommand> subcommands = Sets.newLinkedHashSet();

    private static String[] guardTokens;

    static {
        if (getGuardTokens() == null)
            setGuardTokens(new String[1]);
    }

    /**
     * Constructor
     * @param instance
     * @param name
     * @param permission
     * @param alwaysEnabled
     */
    public AliasedCommand(Core instance, String name, String permission, boolean alwaysEnabled) {

        super(instance, permission, alwaysEnabled);
        this.name = name;
    }

    /**
     * Constructor
     * @param instance
     * @param name
     * @param alwaysEnabled
     */
    public AliasedCommand(Core instance, String name, boolean alwaysEnabled) {

        this(instance, name, "", alwaysEnabled);
    }

    /**
     * Constructor
     * @param instance - The main instance class
     * @param name - The name of the command
     * @param permission - The permission needed to execute the command
     */
    public AliasedCommand(Core instance, String name, String permission) {

        this(instance, name, permission, true);
    }

    /**
     * Constructor
     * @param instance - The main instance class
     * @param name - The name of the command
     */
    public AliasedCommand(Core instance, String name) {

        this(instance, name, true);
    }

    /**
     * Get the name of the command
     * @return - The name
     */
    public String getName() {
        return name;
    }

    /**
     * Get all subcommands of the command
     * @return - A set with all subcommands
     */
    public Set<ArgumentedCommand> getSubcommands() {
        return subcommands;
    }

    /**
     * Set all subcommands of the command
     * @param subcommands - The new set with subcommands
     */
    public void setSubcommands(Set<ArgumentedCommand> subcommands) {
        this.subcommands = subcommands;
    }

    /**
     * Add subcommands to the list
     * @param commands - An array with all subcommands that should be added
     */
    protected void addSubcommands(ArgumentedCommand[] commands) {
        subcommands.addAll(Arrays.asList(commands));
    }

    public static void setGuardTokens(String[] guardTokens) {
        AliasedCommand.guardTokens = guardTokens;
    }

    public static String[] getGuardTokens() {
        return guardTokens;
    }
}
