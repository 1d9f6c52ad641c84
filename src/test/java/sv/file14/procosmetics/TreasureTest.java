/*
 * Checks treasure keys and chest openings on a simulated server: buying a key with coins, opening
 * at the station set up at 10 64 0, and the chest animations. startWithSteve registers the Events
 * listener before Steve joins, so events.events holds every purchase and open event in firing
 * order, and each test asserts on its size to prove that refused actions fire nothing. The station
 * stays taken while steve().getTreasureChestStation() is non-null; tickUntilFree advances ticks
 * until it clears. Block states are read from the world and from "block" records, and entity
 * traffic from "packet" records.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.api.events.PlayerOpenTreasureEvent;
import sv.file14.procosmetics.api.events.PlayerPurchaseTreasureEvent;
import sv.file14.procosmetics.treasure.Treasure;

class TreasureTest extends StandInTest {

    /** The chest places around the shipped station at 10 64 0. */
    private static final int[][] CHESTS = {{13, 0}, {12, 2}, {10, 3}, {8, 2}, {7, 0}, {8, -2}, {10, -3}, {12, -2}};

    private void startWithSteve() throws Exception {
        start();
        // Registered with the plug-in as owner, before the join, so no event fired from here on is
        // missed.
        server.getPluginManager().registerEvents(events, Core.getInstance());
        run("join Steve");
    }

    private Treasure treasure(String name) {
        // Parses through the plug-in's own argument type, so a name resolves the same way the
        // command does.
        return (Treasure) ArgumentTypes.forClass(Treasure.class).parse(name);
    }

    private int coins() {
        return Core.getInstance().getEconomyManager().getEconomyProvider().getCoins(steve());
    }

    private Material block(int[] chest) {
        return server.world.getBlockAt(chest[0], 64, chest[1]).getType();
    }

    /** Ticks until the station is free again; gives the ticks it took. */
    private int tickUntilFree() {
        int ticks = 0;
        // Capped at 1000 ticks so an animation that never frees the station cannot hang the test;
        // in that case 1000 is returned and callers treat it as a failure.
        while (steve().getTreasureChestStation() != null && ticks < 1000) {
            run("tick 1");
            ticks++;
        }
        return ticks;
    }

    @Test
    void buyTakesThePriceAndGivesAKeyOrIsRefusedWhenCoinsAreShort() throws Exception {
        startWithSteve();
        // From 550 coins, buying mythical leaves 50, so it costs 500; common is then refused
        // because 50 is short of its 100-coin price.
        Core.getInstance().getEconomyManager().getEconomyProvider().setCoins(steve(), 550);
        run("Steve /cosmetics buy mythical");
        assertEquals(50, coins());
        assertEquals(1, steve().getTreasureKeys(treasure("mythical")));
        assertEquals(1, events.events.size());
        assertEquals("mythical", ((PlayerPurchaseTreasureEvent) events.events.get(0)).getTreasure().getName());
        server.clearRecords();
        run("Steve /cosmetics buy common");
        assertEquals(50, coins());
        assertEquals(0, steve().getTreasureKeys(treasure("common")));
        // Still a single event: the refused purchase fires none and gives no key.
        assertEquals(1, events.events.size());
        assertTrue(texts("message").get(0).contains("100 coins"), texts("message").toString());
    }

    @Test
    void openUsesAKeyAtAStationLandsTheChestsThenFreesTheStation() throws Exception {
        startWithSteve();
        steve().setTreasureKeys(treasure("common"), 1);
        // Opening away from a station keeps the key and sends a message about the station.
        run("Steve /cosmetics open common");
        assertEquals(1, steve().getTreasureKeys(treasure("common")));
        assertTrue(texts("message").get(0).contains("station"), texts("message").toString());
        // At the station block 10 64 0 the key is spent, an open event carries that location and
        // the station becomes taken.
        run("Steve move 10 64 0", "Steve /cosmetics open common");
        assertEquals(0, steve().getTreasureKeys(treasure("common")));
        assertEquals(1, events.events.size());
        assertEquals(10, ((PlayerOpenTreasureEvent) events.events.get(0)).getLocation().getBlockX());
        assertNotNull(steve().getTreasureChestStation());
        run("tick 30");
        // After 30 ticks eight chest-headed entity packets have been sent, one for each of the
        // eight places in CHESTS.
        assertEquals(8, texts("packet").stream().filter(t -> t.contains("HEAD=CHEST")).count());
        for (int[] chest : CHESTS) {
            assertEquals(Material.CHEST, block(chest));
        }
        // The chest at 13,64,0, east of the station, is placed facing west, toward the centre at x
        // 10.
        assertTrue(texts("block").contains("13,64,0 CHEST[facing=WEST]"), texts("block").toString());
        server.clearRecords();
        steve().setTreasureKeys(treasure("mythical"), 1);
        // A second open while the station is in use is refused and the mythical key is kept.
        run("Steve /cosmetics open mythical");
        assertEquals(1, steve().getTreasureKeys(treasure("mythical")));
        tickUntilFree();
        for (int[] chest : CHESTS) {
            assertEquals(Material.AIR, block(chest));
        }
        // With no common key left, nothing starts: no station, no event, and the last message
        // names the missing key.
        run("Steve /cosmetics open common");
        assertNull(steve().getTreasureChestStation());
        assertEquals(1, events.events.size());
        assertTrue(texts("message").get(texts("message").size() - 1).contains("no common key"), texts("message").toString());
    }

    @Test
    void eachAnimationRunsToItsEnd() throws Exception {
        // The settings file is written before the server starts, so the plug-in loads these three
        // treasures, one per animation, and the station at 10 64 0.
        File settings = new File(dir.toFile(), "plugins/Cosmetics/treasures.yml");
        settings.getParentFile().mkdirs();
        Files.write(settings.toPath(), ("treasures:\n"
                + "  drop: {price: 1, animation: chest-drop}\n"
                + "  smoke: {price: 1, animation: chest-smoke}\n"
                + "  ender: {price: 1, animation: ender-chest}\n"
                + "stations:\n  spawn: {world: world, x: 10, y: 64, z: 0}\n").getBytes(StandardCharsets.UTF_8));
        startWithSteve();
        run("Steve move 10 64 0");
        for (String name : new String[]{"drop", "smoke", "ender"}) {
            server.clearRecords();
            steve().setTreasureKeys(treasure(name), 1);
            run("Steve /cosmetics open " + name);
            int ticks = tickUntilFree();
            assertTrue(ticks < 1000, name + " never ended");
            Material material = name.equals("ender") ? Material.ENDER_CHEST : Material.CHEST;
            for (int[] chest : CHESTS) {
                // Every chest place must have received a block of the animation's material and be
                // air once the station is free.
                assertTrue(texts("block").contains(chest[0] + ",64," + chest[1] + " " + material), name + texts("block"));
                assertEquals(Material.AIR, block(chest));
            }
            long spawned = texts("packet").stream().filter(t -> t.contains("SpawnEntityLiving")).count();
            assertTrue(spawned > 0);
            // Each living entity spawned by packet is also destroyed by packet, so the animation
            // leaves none behind.
            assertEquals(spawned, texts("packet").stream().filter(t -> t.contains("EntityDestroy")).count());
        }
    }
}
