// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plug-ins by their plugin.yml, keeps their listeners and commands, and calls them. */
public final class Plugins implements PluginManager {
    public static final ThreadLocal<Loading> LOADING = new ThreadLocal<>();

    private final StandIn server;
    /** Whether plug-ins get their own copies of their classes even where the class path has them. */
    boolean isolate;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Registration> handlers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    Plugins(StandIn server) {
        this.server = server;
    }

    public static final class Loading {
        public final Server server;
        public final PluginDescriptionFile description;
        public final File dataFolder;

        Loading(Server server, PluginDescriptionFile description, File dataFolder) {
            this.server = server;
            this.description = description;
            this.dataFolder = dataFolder;
        }
    }

    public static Logger logger(String name) {
        Logger logger = Logger.getLogger("standin." + name);
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                StandIn.get().log("[" + record.getLevel() + "] [" + name + "] " + record.getMessage(), record.getThrown());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return logger;
    }

    /** Loads the plug-in files, each after the plug-ins it depends or soft-depends on, as a server does. */
    void loadAll(List<File> files) {
        Map<File, PluginDescriptionFile> pending = new LinkedHashMap<>();
        for (File file : files) {
            try {
                pending.put(file, describe(file));
            } catch (Throwable e) {
                server.error("Could not load '" + file + "' in folder 'plugins'", e);
            }
        }
        while (!pending.isEmpty()) {
            List<String> waiting = new ArrayList<>();
            pending.values().forEach(d -> waiting.add(d.getName()));
            // The first whose plug-ins are all loaded; in a loop of dependencies, simply the first.
            File next = pending.keySet().iterator().next();
            for (Map.Entry<File, PluginDescriptionFile> e : pending.entrySet()) {
                // A plug-in waits only for names that are still pending, so one whose hard
                // dependency is absent is loaded anyway, and a loop of dependencies loads its
                // first member; Bukkit instead refuses to load such a plug-in and logs an error.
                if (Collections.disjoint(after(e.getValue()), waiting)) {
                    next = e.getKey();
                    break;
                }
            }
            try {
                load(next, pending.remove(next));
            } catch (Throwable e) {
                server.error("Could not load '" + next + "' in folder 'plugins'", e);
            }
        }
    }

    /** The plug-ins that one depends or soft-depends on. */
    private static List<String> after(PluginDescriptionFile description) {
        List<String> names = new ArrayList<>(description.getDepend());
        names.addAll(description.getSoftDepend());
        return names;
    }

    /** Reads the plugin.yml of a jar, or of a folder that holds a plug-in's classes and plugin.yml. */
    @SuppressWarnings("unchecked")
    private static PluginDescriptionFile describe(File file) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = file.isDirectory() ? Files.newInputStream(new File(file, "plugin.yml").toPath()) : null;
             ZipFile zip = file.isDirectory() ? null : new ZipFile(file)) {
            if (zip != null) {
                ZipEntry entry = zip.getEntry("plugin.yml");
                try (InputStream zin = zip.getInputStream(entry)) {
                    yml = (Map<String, Object>) new Yaml().load(zin);
                }
            } else {
                yml = (Map<String, Object>) new Yaml().load(in);
            }
        }
        return new PluginDescriptionFile(yml);
    }

    /** Loads a plug-in from a jar, or from a folder that holds its classes and plugin.yml. */
    @SuppressWarnings("unchecked")
    private void load(File file, PluginDescriptionFile description) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Plugins.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Isolated, a plug-in's own classes come from its own file first, as on a server, even
                // where the stand-in's class path holds them too (as in tests), so each server has its own.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> type = findLoadedClass(name);
                    if (type == null && isolate && name.startsWith(description.getMain().substring(0, description.getMain().lastIndexOf('.')))) {
                        try {
                            type = findClass(name);
                        } catch (ClassNotFoundException e) {
                            type = null;
                        }
                    }
                    if (type != null) {
                        return type;
                    }
                    try {
                        return super.loadClass(name, resolve);
                    } catch (ClassNotFoundException e) {
                        // As on a server, it sees the classes of the plug-ins it depends or soft-depends on.
                        for (String other : after(description)) {
                            Plugin plugin = plugins.get(other);
                            try {
                                if (plugin != null) {
                                    return plugin.getClass().getClassLoader().loadClass(name);
                                }
                            } catch (ClassNotFoundException notThere) {
                                // not in that plug-in either
                            }
                        }
                        throw e;
                    }
                }
            }
        };
        File dataFolder = new File(server.dir, "plugins/" + description.getName());
        LOADING.set(new Loading(server, description, dataFolder));
        Plugin plugin;
        try {
            plugin = (Plugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        } finally {
            LOADING.remove();
        }
        plugins.put(description.getName(), plugin);
        for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(e.getKey(), plugin);
            Object aliases = e.getValue() == null ? null : e.getValue().get("aliases");
            if (aliases instanceof List) {
                command.setAliases((List<String>) aliases);
            } else if (aliases != null) {
                command.setAliases(new ArrayList<>(Arrays.asList(aliases.toString())));
            }
            commands.put(e.getKey().toLowerCase(), command);
        }
        server.log("[" + description.getName() + "] Loading " + description.getName() + " v" + description.getVersion(), null);
        plugin.onLoad();
    }

    /** Adds a stand-in for another server plug-in, so that soft-dependency checks find it. */
    public void addStandIn(String name, String version, Class<? extends JavaPlugin> main) throws Exception {
        Map<String, Object> yml = new LinkedHashMap<>();
        yml.put("name", name);
        yml.put("main", main.getName());
        yml.put("version", version);
        LOADING.set(new Loading(server, new PluginDescriptionFile(yml), new File(server.dir, "plugins/" + name)));
        try {
            plugins.put(name, main.getDeclaredConstructor().newInstance());
        } finally {
            LOADING.remove();
        }
    }

    public void enable(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        server.log("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion(), null);
        ((JavaPlugin) plugin).setEnabled(true);
        try {
            // Neither here nor in disablePlugin is a PluginEnableEvent or PluginDisableEvent
            // called, unlike Bukkit, which calls them around enabling and disabling.
            plugin.onEnable();
        } catch (Throwable e) {
            server.error("Error occurred while enabling " + plugin.getName(), e);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        server.log("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion(), null);
        try {
            plugin.onDisable();
        } catch (Throwable e) {
            server.error("Error occurred while disabling " + plugin.getName(), e);
        }
        server.scheduler.cancelTasks(plugin);
        handlers.removeIf(r -> r.plugin == plugin);
        ((JavaPlugin) plugin).setEnabled(false);
    }

    public List<Plugin> all() {
        return new ArrayList<>(plugins.values());
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            // Bukkit throws IllegalPluginAccessException here, not IllegalStateException, so code
            // that catches that type will not see this one.
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        List<Method> methods = new ArrayList<>(Arrays.asList(listener.getClass().getMethods()));
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!methods.contains(method)) {
                methods.add(method);
            }
        }
        for (Method method : methods) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.isBridge() || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Registration(listener, plugin, method, annotation));
        }
        handlers.sort(Comparator.comparingInt(r -> r.annotation.priority().ordinal()));
    }

    public void unregister(Listener listener) {
        handlers.removeIf(r -> r.listener == listener);
    }

    public void callEvent(Event event) {
        for (Registration r : new ArrayList<>(handlers)) {
            if (!r.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (r.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException e) {
                server.error("Could not pass event " + event.getEventName() + " to " + r.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public PluginCommand command(Plugin plugin, String name) {
        PluginCommand command = commands.get(name.toLowerCase());
        // Only a command's own name is matched, not its aliases, whereas the server's lookup
        // behind JavaPlugin.getCommand also accepts an alias.
        return command != null && command.getPlugin() == plugin ? command : null;
    }

    /** Runs a command line as the sender typed it, without the slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] parts = line.trim().split(" +");
        String label = parts[0].toLowerCase();
        for (PluginCommand command : commands.values()) {
            if (command.getName().equalsIgnoreCase(label) || command.getAliases().contains(label)) {
                if (!command.getPlugin().isEnabled()) {
                    // With the owning plug-in disabled, the sender is told "Unknown command",
                    // whereas Bukkit's PluginCommand.execute throws a CommandException for a
                    // disabled plug-in.
                    break;
                }
                try {
                    command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
                } catch (Throwable e) {
                    server.error("Unhandled exception executing command '" + line + "' in plugin " + command.getPlugin().getName(), e);
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    private static final class Registration {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final EventHandler annotation;

        Registration(Listener listener, Plugin plugin, Method method, EventHandler annotation) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.annotation = annotation;
        }
    }
}
