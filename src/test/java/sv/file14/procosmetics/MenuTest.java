/*
 * Tests the 3D menu, which is shown to the player as spawned slime entities paired with entities
 * wearing the item of each slot. The tests count the spawn, equipment and destroy packets, read
 * item names from the equipment packets, and turn pages or pick entries with click(slot). They
 * also cover closing by distance, the reopen cooldown, and the hotbar menu item.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;


class MenuTest extends StandInTest {

    /**
     * Cuts each equipment packet text down to the text between "name=" and the next "}", giving
     * the item display names in the order they were sent.
     */
    private List<String> shownItems() {
        return texts("packet").stream().filter(t -> t.contains("EntityEquipment"))
                .map(t -> t.replaceAll(".*name=([^}]*)}.*", "$1")).collect(Collectors.toList());
    }

    @Test
    void theCommandOpensTheMainMenuAndNextAndBackPage() throws Exception {
        start();
        run("join Steve", "Steve /cosmetics");
        // Seven slimes and seven named items: one pair for each slot on the first page, starting
        // with Arrow Effects.
        assertEquals(7, texts("packet").stream().filter(t -> t.contains("SpawnEntityLiving") && t.contains("SLIME")).count());
        assertEquals(7, shownItems().size());
        assertTrue(shownItems().get(0).endsWith("Arrow Effects"));
        server.clearRecords();
        // Slot 6 turns to the next page, which starts with Miniatures; slot 5 on that page goes
        // back.
        click(6);
        assertTrue(shownItems().get(0).endsWith("Miniatures"), shownItems().toString());
        server.clearRecords();
        click(5);
        assertTrue(shownItems().get(0).endsWith("Arrow Effects"), shownItems().toString());
    }

    @Test
    void aCategoryClickOpensTheCategoryMenuAndBackReturns() throws Exception {
        start();
        run("join Steve", "Steve /cosmetics");
        click(0);
        assertTrue(steve().getAbstract3DMenu() instanceof ArrowEffectsCategory);
        // Among the first five slots, the number filled equals the category's item count capped at
        // five, so a category with fewer items fills only that many.
        assertEquals(Math.min(5, steve().getAbstract3DMenu().getItems().size()), steve().getAbstract3DMenu().getSlots()
                .stream().limit(5).filter(slot -> slot.getItem() != null).count());
        click(5);
        assertTrue(steve().getAbstract3DMenu() instanceof MainMenu);
    }

    @Test
    void theMenuClosesSixBlocksAwayAndCannotReopenForThirtyTicks() throws Exception {
        start();
        // Five blocks from the open point, the menu survives a full 60-tick check period.
        run("join Steve", "Steve /cosmetics", "Steve move 5 64 0", "tick 60");
        assertNotNull(steve().getAbstract3DMenu());
        // The distance check runs every 60 ticks from the open on: ticks 1, 61, ...
        run("Steve move 10 64 0", "tick 1");
        assertNull(steve().getAbstract3DMenu());
        // Closing destroys the entities the menu spawned, counted as 21 destroy packets.
        assertEquals(21, texts("packet").stream().filter(t -> t.contains("EntityDestroy")).count());
        // Twenty-nine ticks after the close, the command is refused with a message containing
        // "again"; one tick later, at thirty, it opens.
        run("tick 29", "Steve /cosmetics");
        assertNull(steve().getAbstract3DMenu());
        assertTrue(texts("message").get(0).contains("again"));
        run("tick 1", "Steve /cosmetics");
        assertNotNull(steve().getAbstract3DMenu());
    }

    @Test
    void theMenuItemOpensTheMenuAndStaysOutOfItemFrames() throws Exception {
        start();
        // Slot 8 holds the menu item, and right-clicking with it opens the menu.
        run("join Steve", "Steve hold 8", "Steve rightclick");
        assertNotNull(steve().getAbstract3DMenu());
        int frame = server.world.spawn(server.player("Steve").getLocation(), EntityType.ITEM_FRAME.getEntityClass()).getEntityId();
        // Clicking an item frame with the menu item neither places it in the frame (no entity
        // record mentions frames) nor removes it from slot 8.
        run("Steve click " + frame);
        assertTrue(texts("entity").stream().noneMatch(t -> t.contains("frames")));
        assertNotNull(server.player("Steve").getInventory().getItem(8));
    }
}
