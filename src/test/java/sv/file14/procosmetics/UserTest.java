/*
 * Checks that per-player data survives a quit and rejoin and is read back from its YAML file after
 * a hand edit, and that fall and suffocation damage are cancelled only while protection lasts.
 * Damage is counted through "damage" records, one per hit that is not cancelled.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

class UserTest extends StandInTest {

    @Test
    void coinsAndLastCosmeticsSavedAtQuitComeBackAtJoinAndAHandEditIsRead() throws Exception {
        start();
        run("join Steve");
        assertNotNull(steve());
        Core.getInstance().getEconomyManager().getEconomyProvider().setCoins(steve(), 50);
        steve().equipCosmetic(CosmeticCategoryType.PETS.getType("piggy"), true);
        // The data file is named after Steve's UUID under plugins/Cosmetics/data.
        File file = new File(dir.toFile(), "plugins/Cosmetics/data/" + server.player("Steve").getUniqueId() + ".yml");
        run("quit Steve");
        String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(data.contains("coins: 50"), data);
        // Edits the saved file by hand while Steve is offline; the rejoin must read 75, not a
        // cached 50, and still restore the piggy pet.
        Files.write(file.toPath(), data.replace("coins: 50", "coins: 75").getBytes(StandardCharsets.UTF_8));
        run("join Steve");
        assertEquals(75, Core.getInstance().getEconomyManager().getEconomyProvider().getCoins(steve()));
        assertEquals("piggy", steve().getCosmetic(CosmeticCategoryType.PETS).getCosmeticType().getVariableName());
    }

    @Test
    void fallAndSuffocationDamageAreCancelledOnlyWhileProtected() throws Exception {
        start();
        run("join Steve", "Steve damage FALL");
        assertEquals(1, texts("damage").size());
        steve().setFallDamageProtection(1);
        // Of the three hits only ENTITY_ATTACK gets through, taking the count from 1 to 2.
        run("Steve damage FALL", "Steve damage SUFFOCATION", "Steve damage ENTITY_ATTACK");
        assertEquals(2, texts("damage").size());
        // After 20 ticks protection 1 has run out, so fall damage counts again, making 3.
        run("tick 20", "Steve damage FALL");
        assertEquals(3, texts("damage").size());
    }
}
