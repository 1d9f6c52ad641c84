/*
 * Checks arrow and death effects end to end on the test server. It covers equipping from the menu,
 * the per-tick trail that follows an arrow, the burst where it lands and the effect where a player
 * dies. It also checks that every registered type shows exactly its expected number of records
 * near the spot. The tests drive the server with text commands through run and read back what it
 * recorded through texts and server.records, clearing records between phases.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;

import standin.StandIn;

class ArrowAndDeathEffectTest extends StandInTest {

    /** Opens the main menu, clicks the category in the main menu slot, then the category's first type. */
    private void equipFirstFromMenu(int categorySlot) {
        run("Steve /cosmetics", "tick 1");
        click(categorySlot);
        click(0);
    }

    /** Shoots and ticks until the arrow lands, checking each tick's trail is where the arrow is; returns it. */
    private Entity shootAndFollow() {
        run("Steve shoot");
        List<StandIn.Record> spawns = server.records("spawn");
        // The newest spawn record is the arrow that was just shot.
        Entity arrow = (Entity) spawns.get(spawns.size() - 1).subject;
        while (server.records("hit").isEmpty()) {
            // Captured before the tick, so each tick's first particle must be the REDSTONE trail
            // at the place the arrow was when the tick began.
            String trail = "REDSTONE at " + arrow.getLocation() + " ";
            // Clearing on each pass leaves only the last tick's records, the ones with the hit,
            // for the caller to read.
            server.clearRecords();
            run("tick 1");
            assertTrue(texts("particle").get(0).startsWith(trail), texts("particle").get(0));
        }
        return arrow;
    }

    @Test
    void anArrowEffectFromTheMenuTrailsEachShotAndBurstsWhereItLands() throws Exception {
        start();
        run("join Steve");
        equipFirstFromMenu(0);
        for (int shot = 0; shot < 2; shot++) {
            Entity arrow = shootAndFollow();
            String burst = "ITEM_CRACK at " + arrow.getLocation() + " ";
            // All 70 burst records sit at the landing location; the 3 quiet ticks after them show
            // the effect does not keep running once the arrow is down.
            assertEquals(70, texts("particle").stream().filter(t -> t.startsWith(burst)).count());
            server.clearRecords();
            run("tick 3");
            assertTrue(texts("particle").isEmpty());
        }
    }

    @Test
    void aDeathEffectFromTheMenuPlaysOnceWhereThePlayerDies() throws Exception {
        start();
        run("join Steve", "Steve die", "tick 5");
        // Dying without an equipped death effect shows nothing.
        assertTrue(texts("particle").isEmpty());
        equipFirstFromMenu(2);
        run("Steve move 3.5 64 -2.5", "tick 1");
        server.clearRecords();
        run("Steve die", "tick 5");
        assertEquals(70, texts("particle").size());
        // The player died at 3.5, 64, -2.5, and every record is one block higher, at 65.
        assertTrue(texts("particle").stream().allMatch(t -> t.startsWith("ITEM_CRACK at 3.50,65.00,-2.50 ")));
    }

    /** The records each type shows: the arrow's burst on landing, or the death effect. */
    private static final Map<String, Integer> SHOWN = new TreeMap<>();

    static {
        // Expected counts by type name; the TreeMap keeps the names sorted for the comparison
        // below.
        String[] counts = {"bloody-arrows 70", "candy-cane-arrows 180", "confetti-arrows 70", "enchanted-arrows 1",
                "flame-arrows 31", "frost-lord-arrows 70", "green-arrows 70", "lava-arrows 1", "love-arrows 8",
                "magical-arrows 20", "music-arrows 15", "rain-arrows 70", "shadow-arrows 15", "sparkly-arrows 30",
                "flame-death 31", "bloody-death 70", "candy-cane-remains 150", "confetti-death 70", "enchanted-death 1",
                "fall-of-the-frost-lord 70", "last-love 8", "lava-death 1", "lightning-death 1", "magical-death 20",
                "musical-death 30", "shadow-death 1", "sparkly-death 30", "wet-death 80"};
        for (String count : counts) {
            SHOWN.put(count.split(" ")[0], Integer.parseInt(count.split(" ")[1]));
        }
    }

    @Test
    void everyRegisteredArrowAndDeathEffectPlaysInFullInAnyOrder() throws Exception {
        start();
        run("join Steve");
        List<AbstractCosmeticType> types = new ArrayList<>();
        // flame-death goes first and again in its place among the death effects, so one type is
        // played both before and after the others.
        types.add(AbstractDeathEffectType.FLAME_DEATH);
        types.addAll(AbstractArrowEffectType.getTypes());
        types.addAll(AbstractDeathEffectType.getTypes());
        // With the leading extra flame-death skipped, the sorted registered names must equal the
        // map's keys, so every registered type has a count and none is registered twice.
        assertEquals(new ArrayList<>(SHOWN.keySet()), types.stream().skip(1).map(AbstractCosmeticType::getVariableName)
                .sorted().collect(Collectors.toList()));
        for (AbstractCosmeticType type : types) {
            steve().equipCosmetic(type, true);
            server.clearRecords();
            List<String> shown;
            Location spot;
            if (type.getCategory() == CosmeticCategoryType.ARROW_EFFECTS) {
                run("Steve shoot");
                while (server.records("hit").isEmpty()) {
                    run("tick 1");
                }
                StandIn.Record hit = server.records("hit").get(0);
                spot = ((Entity) hit.subject).getLocation();
                List<StandIn.Record> all = server.records();
                // Only records after the hit count, which leaves out the trail shown while the
                // arrow flew.
                shown = all.subList(all.indexOf(hit) + 1, all.size()).stream().filter(r -> r.kind.equals("particle"))
                        .map(r -> r.text).collect(Collectors.toList());
            } else {
                run("Steve die");
                spot = server.player("Steve").getLocation();
                shown = texts("particle");
                // Death effects may also show non-particle effects, and those add to the count.
                shown.addAll(texts("effect"));
            }
            assertEquals(SHOWN.get(type.getVariableName()), shown.size(), type.getVariableName());
            for (String text : shown) {
                // Each particle is within the burst's reach of the spot, and note colours are 0..1.
                String[] at = text.replaceAll("^\\S+ at ([-0-9.,]+).*", "$1").split(",");
                // Only X and Z are checked, each within 1.01 blocks; the height is left free.
                assertTrue(Math.abs(Double.parseDouble(at[0]) - spot.getX()) <= 1.01
                        && Math.abs(Double.parseDouble(at[2]) - spot.getZ()) <= 1.01, type.getVariableName() + text);
                // The offset may be written in E notation, which the pattern allows.
                assertTrue(!text.startsWith("NOTE")
                        || Double.parseDouble(text.replaceAll(".* offset ([-0-9.E]+),.*", "$1")) <= 1, text);
            }
            // Unequipped each round, so the next type starts from an empty category.
            steve().unequipCosmetic(type.getCategory(), true);
        }
    }
}
