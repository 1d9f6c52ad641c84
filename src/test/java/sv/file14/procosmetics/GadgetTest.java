/*
 * Drives two gadgets through scripted server commands and checks what the server recorded:
 * packets, velocities, particles, messages and inventory. Each test starts the server, joins Steve
 * holding slot 4 and equips the gadget directly. It then runs commands and asserts on the recorded
 * texts. clearRecords separates the phases, so later counts see only what happened after the
 * clear.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;

class GadgetTest extends StandInTest {

    /**
     * Keeps only packet texts sent to Steve whose class name follows the "Steve <- " prefix, so
     * the spawn, equipment and destroy counts below ignore packets for other players.
     */
    private List<String> packets(String kind) {
        return texts("packet").stream().filter(t -> t.startsWith("Steve <- " + kind)).collect(Collectors.toList());
    }

    @Test
    void bombmanPlacesUpToThreeBombsAndADropBlowsThemThenCoolsDown() throws Exception {
        start();
        run("join Steve", "Steve hold 4");
        steve().equipCosmetic(AbstractGadgetType.BOMBMAN, true);
        // Four placements are tried, but the assertions expect three spawned TNT-headed entities,
        // so the placement past the limit adds no bomb.
        run("Steve rightclick block 1 63 1", "Steve rightclick block 2 63 0", "Steve rightclick block 0 63 2",
                "Steve rightclick block 3 63 3");
        assertEquals(3, packets("PacketPlayOutSpawnEntityLiving").size());
        assertEquals(3, packets("PacketPlayOutEntityEquipment").stream().filter(t -> t.contains("HEAD=TNT")).count());
        // Alex stands at 1.5, 2 among the bombs at 1,1 / 2,0 / 0,2, so each of the three
        // explosions gives him one velocity record.
        run("join Alex", "Alex move 1.5 64 2");
        server.clearRecords();
        run("Steve drop");
        int alex = server.player("Alex").getEntityId();
        assertEquals(3, texts("velocity").stream().filter(t -> t.startsWith("entity " + alex + " ")).count());
        assertEquals(3, texts("particle").stream().filter(t -> t.startsWith("EXPLOSION_LARGE")).count());
        assertEquals(3, packets("PacketPlayOutEntityDestroy").size());
        // After the drop, slot 4 holds the TNT gadget item again.
        assertEquals(Material.TNT, server.player("Steve").getInventory().getItem(4).getType());
        server.clearRecords();
        // Five ticks after the explosions, a new placement spawns nothing and the first message
        // reports a ten-second wait.
        run("tick 5", "Steve rightclick block 1 63 1");
        assertTrue(packets("PacketPlayOutSpawnEntityLiving").isEmpty());
        assertTrue(texts("message").get(0).contains("again in 10 seconds"), texts("message").toString());
    }

    @Test
    void theGrapplingHookPullsTowardTheHookWithFallProtectionAndTheRodTakesNoDamage() throws Exception {
        start();
        // The stone block six blocks along +x gives the hook something to catch.
        server.world.getBlockAt(6, 63, 0).setType(Material.STONE);
        // A yaw of -90 faces +x, toward the stone; slot 4 is where the gadget item goes.
        run("join Steve", "Steve move 0.5 64 0.5 -90 20", "Steve hold 4");
        steve().equipCosmetic(AbstractGadgetType.GRAPPLING_HOOK, true);
        // The first fish only casts; ten ticks let the hook land, and no velocity is recorded yet.
        run("Steve fish", "tick 10");
        assertTrue(texts("velocity").isEmpty());
        // The second fish reels in, and the fall damage that follows is cancelled, so no damage is
        // recorded while the x velocity exceeds 1 toward the hook.
        run("Steve fish", "Steve damage FALL");
        assertTrue(server.player("Steve").getVelocity().getX() > 1, server.player("Steve").getVelocity().toString());
        assertTrue(texts("damage").isEmpty());
        // A durability of 0 shows that reeling did not wear the rod.
        assertEquals(0, server.player("Steve").getInventory().getItem(4).getDurability());
    }
}
