// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

/**
 * The stand-in server. Run it in a folder with plugins/ and type console lines, or drive it from
 * Java: {@link #start}, {@link #line}, {@link #records}.
 */
public final class StandIn implements Server {
    static final String[][] VERSIONS = {{"1.8.8", "v1_8_R3"}, {"1.9.4", "v1_9_R2"}, {"1.10.2", "v1_10_R1"},
            {"1.11.2", "v1_11_R1"}, {"1.12.2", "v1_12_R1"}, {"1.13.2", "v1_13_R2"}, {"1.14.4", "v1_14_R1"},
            {"1.15.2", "v1_15_R1"}, {"1.16.5", "v1_16_R3"}, {"1.17.1", "v1_17_R1"}};
    private static StandIn current;

    public final File dir;
    public final String version;
    public final String craftPackage;
    public final Set<String> present;
    public final Plugins plugins = new Plugins(this);
    public final Scheduler scheduler = new Scheduler();
    public final SWorld world;
    public final Map<String, SPlayer> players = new LinkedHashMap<>();
    /** The arrows in flight, moved each tick after the tasks. */
    final List<org.bukkit.entity.Entity> arrows = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final Logger logger = Plugins.logger("Server");
    private final ConsoleCommandSender console = new Console();
    private final Map<Class<?>, Object> states = new HashMap<>();
    /** Whether records are printed as they happen (the console does; tests may turn it off). */
    public boolean echo = true;
    private int nextEntityId = 1;
    private boolean stopped;

    /** One effect of a plug-in on the world or a player, as printed. */
    public static final class Record {
        public final String kind;
        public final String text;
        public final Object subject;

        Record(String kind, String text, Object subject) {
            this.kind = kind;
            this.text = text;
            this.subject = subject;
        }

        @Override
        public String toString() {
            return "[" + kind + "] " + text;
        }
    }

    private StandIn(File dir, String version, Set<String> present) {
        this.dir = dir;
        String pkg = null;
        for (String[] v : VERSIONS) {
            if (v[0].equals(version)) {
                pkg = v[1];
            }
        }
        if (pkg == null) {
            throw new IllegalArgumentException("Unknown server version " + version);
        }
        this.version = version;
        this.craftPackage = pkg;
        this.present = present;
        this.world = createWorld("world");
    }

    /** The world as the version's CraftWorld where the stand-in has one, so the plug-in's casts work. */
    private SWorld createWorld(String name) {
        try {
            Class<?> craft = Class.forName("org.bukkit.craftbukkit." + craftPackage + ".CraftWorld");
            return (SWorld) craft.getConstructor(String.class).newInstance(name);
        } catch (ClassNotFoundException e) {
            return new SWorld(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StandIn get() {
        return current;
    }

    /**
     * Starts a server in the folder: the present stand-in plug-ins, every jar in plugins/ and the
     * extra plug-in files or folders are loaded, then enabled.
     */
    public static StandIn start(File dir, String version, String presentPlugins, File... extra) throws Exception {
        return start(dir, version, presentPlugins, false, extra);
    }

    /**
     * Starts a server; isolated, the plug-ins' classes are loaded afresh from their files, as on a
     * server, even where the caller's class path holds them too.
     */
    public static StandIn start(File dir, String version, String presentPlugins, boolean isolate, File... extra)
            throws Exception {
        Set<String> present = new LinkedHashSet<>();
        for (String name : presentPlugins.split(",")) {
            if (!name.trim().isEmpty()) {
                present.add(name.trim());
            }
        }
        StandIn server = new StandIn(dir, version, present);
        server.plugins.isolate = isolate;
        current = server;
        Bukkit.setServer(server);
        server.log("Starting stand-in server version git-Spigot (MC: " + version + ")", null);
        for (String name : present) {
            if (name.startsWith("WorldGuard")) {
                server.plugins.addStandIn("WorldGuard", name.equals("WorldGuard6") ? "6.2" : "7.0.4",
                        com.sk89q.worldguard.bukkit.WorldGuardPlugin.class);
            } else {
                server.plugins.addStandIn(name, "1.0", OtherPlugin.class);
            }
        }
        List<File> files = new ArrayList<>();
        File[] jars = new File(dir, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            files.addAll(Arrays.asList(jars));
        }
        files.addAll(Arrays.asList(extra));
        server.plugins.loadAll(files);
        for (Plugin plugin : server.plugins.all()) {
            server.plugins.enable(plugin);
        }
        server.log("Done! For help, type \"help\"", null);
        return server;
    }

    public static void main(String[] args) throws Exception {
        StandIn server = start(new File("."), System.getProperty("standin.version", "1.16.5"),
                System.getProperty("standin.plugins", ""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.stopped && (line = in.readLine()) != null) {
            server.line(line);
        }
        server.stop();
    }

    public int nextEntityId() {
        return nextEntityId++;
    }

    /** State a stand-in of another plug-in keeps for this server run, made on first use. */
    public <T> T state(Class<T> type, Supplier<T> create) {
        return type.cast(states.computeIfAbsent(type, k -> create.get()));
    }

    public void record(String kind, String text, Object subject) {
        Record record = new Record(kind, text, subject);
        records.add(record);
        if (echo) {
            System.out.println(record);
        }
    }

    /** Every record so far. */
    public List<Record> records() {
        return Collections.unmodifiableList(records);
    }

    /** The records of one kind so far. */
    public List<Record> records(String kind) {
        List<Record> list = new ArrayList<>();
        for (Record record : records) {
            if (record.kind.equals(kind)) {
                list.add(record);
            }
        }
        return list;
    }

    public void clearRecords() {
        records.clear();
    }

    public void log(String message, Throwable thrown) {
        record("log", message, thrown);
        if (thrown != null) {
            StringWriter trace = new StringWriter();
            thrown.printStackTrace(new PrintWriter(trace));
            record("error", trace.toString().trim(), thrown);
        }
    }

    public void error(String message, Throwable thrown) {
        log("[SEVERE] " + message, thrown);
    }

    public SPlayer player(String name) {
        SPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    /** Runs one console line: what the server or a player does. */
    public void line(String line) {
        String[] a = line.trim().split(" +");
        if (a[0].isEmpty()) {
            return;
        }
        try {
            Consumer<String[]> command = COMMANDS.get(a[0]);
            if (command != null) {
                command.accept(a);
            } else if (a.length > 1 && a[1].startsWith("/")) {
                plugins.dispatch(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
            } else if (a.length > 1 && PLAYER_COMMANDS.containsKey(a[1])) {
                PLAYER_COMMANDS.get(a[1]).accept(player(a[0]), a);
            } else {
                log("Unknown console line: " + line, null);
            }
        } catch (IllegalArgumentException e) {
            log(e.getMessage(), null);
        }
    }

    private final Map<String, Consumer<String[]>> COMMANDS = new LinkedHashMap<>();
    private final Map<String, java.util.function.BiConsumer<SPlayer, String[]>> PLAYER_COMMANDS = new LinkedHashMap<>();

    {
        COMMANDS.put("join", a -> join(a[1]));
        COMMANDS.put("quit", a -> quit(a[1]));
        COMMANDS.put("op", a -> {
            player(a[1]).setOp(true);
            log("Made " + a[1] + " a server operator", null);
        });
        COMMANDS.put("tick", a -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1));
        COMMANDS.put("stop", a -> stop());
        COMMANDS.put("hopper", a -> Actions.hopper(this, a[1]));
        COMMANDS.put("region", a -> com.sk89q.worldguard.WorldGuard.getInstance().getPlatform().getRegionContainer()
                .get(new com.sk89q.worldedit.bukkit.BukkitWorld(get().world)).addRegion(new com.sk89q.worldguard.protection
                .regions.ProtectedRegion(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]),
                Integer.parseInt(a[5]), Integer.parseInt(a[6]), Integer.parseInt(a[7]))));
        COMMANDS.put("placeholders", a -> {
            String text = String.join(" ", Arrays.copyOfRange(a, 2, a.length));
            if (get().present.contains("PlaceholderAPI")) {
                text = me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player(a[1]), text);
            }
            if (get().present.contains("MVdWPlaceholderAPI")) {
                text = be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player(a[1]), text);
            }
            record("placeholders", a[1] + ": " + text, null);
        });
        Actions.register(this, PLAYER_COMMANDS);
        PLAYER_COMMANDS.put("move", (p, a) -> {
            Location to = new Location(p.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                    a.length > 6 ? Float.parseFloat(a[5]) : p.getLocation().getYaw(),
                    a.length > 6 ? Float.parseFloat(a[6]) : p.getLocation().getPitch());
            // A rider steers its vehicle there, and rides along.
            if (p.getVehicle() != null) {
                p.getVehicle().teleport(to);
            }
            move(p, to);
        });
    }

    /** The packet a client sends when its player clicks the entity. */
    Object usePacket(int entityId) {
        String name = craftPackage.equals("v1_17_R1") ? "net.minecraft.network.protocol.game.PacketPlayInUseEntity"
                : "net.minecraft.server." + craftPackage + ".PacketPlayInUseEntity";
        try {
            return Class.forName(name).getConstructor(int.class).newInstance(entityId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No entity " + entityId + " is in the world");
        }
    }

    public SPlayer join(String name) {
        if (players.containsKey(name)) {
            throw new IllegalArgumentException(name + " is already online");
        }
        // Every joining player starts at this fixed spot in the one world in this stub, unlike a
        // real server, which places a player at the world's spawn point or at their saved
        // position.
        Location spawn = new Location(world, 0.5, 64, 0.5);
        SPlayer player;
        try {
            Class<?> craft = Class.forName("org.bukkit.craftbukkit." + craftPackage + ".entity.CraftPlayer");
            Constructor<?> constructor = craft.getConstructor(String.class, Location.class);
            player = (SPlayer) constructor.newInstance(name, spawn);
        } catch (ClassNotFoundException e) {
            player = new SPlayer(name, spawn);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        players.put(name, player);
        world.add(player);
        log(name + " joined the game (entity " + player.id + ")", null);
        plugins.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        SPlayer player = player(name);
        plugins.callEvent(new PlayerQuitEvent(player));
        players.remove(name);
        world.remove(player);
        player.disconnect();
        log(name + " left the game", null);
    }

    public void move(SPlayer player, Location to) {
        player.moveTo(to);
        record("move", player.getName() + " to " + to, player);
    }

    /**
     * Tasks and arrows advance only when tick is called, count times in a row, unlike a real
     * server, which ticks about twenty times a second on its own.
     */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            scheduler.tick();
            Actions.fly(this);
        }
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        log("Stopping server", null);
        List<Plugin> all = plugins.all();
        Collections.reverse(all);
        for (Plugin plugin : all) {
            plugins.disablePlugin(plugin);
        }
        for (String name : new ArrayList<>(players.keySet())) {
            players.remove(name).disconnect();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public String getVersion() {
        return "git-Spigot-standin (MC: " + version + ")";
    }

    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    public Plugins getPluginManager() {
        return plugins;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
    }

    public Player getPlayer(UUID uuid) {
        for (SPlayer player : players.values()) {
            if (player.getUniqueId().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Only the exact name as typed matches in this stub, so another case or a name prefix gives
     * null, whereas CraftBukkit's getPlayer(String) also accepts a case-insensitive prefix of an
     * online player's name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Logger getLogger() {
        return logger;
    }

    private final class Console implements ConsoleCommandSender {
        /**
         * Console messages become records in this stub instead of being written to the server
         * console and log as on a real server.
         */
        public void sendMessage(String message) {
            record("message", "CONSOLE: " + message, this);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public boolean isOp() {
            return true;
        }
    }
}
