package sv.file14.procosmetics;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

import standin.StandIn;

/** Starts the stand-in server with the built plug-in, as the start command does, and stops it after each test. */
public abstract class StandInTest {

    @TempDir
    Path dir;

    protected StandIn server;

    /** A listener for the public events, as another plug-in registers one. */
    public static class Events implements Listener {
        final List<Event> events = new ArrayList<>();

        @EventHandler
        public void onUnequip(PlayerUnequipCosmeticEvent event) {
            events.add(event);
        }

        @EventHandler
        public void onPurchase(PlayerPurchaseTreasureEvent event) {
            events.add(event);
        }

        @EventHandler
        public void onOpen(PlayerOpenTreasureEvent event) {
            events.add(event);
        }
    }

    protected final Events events = new Events();

    protected StandIn start(String version, String plugins) throws Exception {
        // The plug-in's classes are shared by the servers of one test run: each start registers the
        // types afresh, as a server's own class loader would.
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            category.getTypes().clear();
        }
        server = StandIn.start(dir.toFile(), version, plugins, new File("target/classes"));
        server.echo = Boolean.getBoolean("echo");
        return server;
    }

    protected StandIn start() throws Exception {
        return start("1.16.5", "");
    }

    /** Runs console lines, one after another. */
    protected void run(String... lines) {
        for (String line : lines) {
            server.line(line);
        }
    }

    /** The printed text of the records of a kind, from now on after clearing. */
    protected List<String> texts(String kind) {
        return server.records(kind).stream().map(r -> r.text).collect(Collectors.toList());
    }

    protected User steve() {
        return Core.getInstance().getUserManager().getUser(server.player("Steve"));
    }

    /** The click target (slime) of each slot of Steve's menu: slots 0-4 are items, 5 back, 6 next. */
    protected int slime(int slot) {
        return steve().getAbstract3DMenu().getSlots().get(slot).getEntities().getSlimeEntity().getEntity().getEntityId();
    }

    /** Steve clicks the menu slot, then a tick passes. */
    protected void click(int slot) {
        run("Steve click " + slime(slot), "tick 1");
    }

    @AfterEach
    void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
