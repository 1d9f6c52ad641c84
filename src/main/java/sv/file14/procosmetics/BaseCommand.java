package sv.file14.procosmetics;

import org.bukkit.command.CommandSender;

/**
 * A command or subcommand: who may run it and what it does.
 */
public abstract class BaseCommand {

    protected final Core core;
    private final String permission;

    public BaseCommand(Core core, String permission, boolean alwaysEnabled) {
        this.core = core;
        this.permission = permission;
    }

    public abstract void execute(CommandSender sender, String[] args);

    /**
     * An empty permission means anyone may run it.
     */
    public boolean hasPermission(CommandSender sender) {
        return permission.isEmpty() || sender.hasPermission(permission);
    }

    // Guard modes the obfuscation left in the argument loops: 0 lets them check every argument,
    // and a non-zero loop mode lets them add every name.
    public static int getGuardMode() {
        return 0;
    }

    public static int getLoopGuardMode() {
        return 1;
    }
}
