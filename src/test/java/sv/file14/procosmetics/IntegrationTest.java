/*
 * Checks how the cosmetics behave alongside other plugins and through the public API.
 * start(version, plugin) boots the test server with the named plugin loaded, and the test then
 * drives it with join, move and command lines. The cases cover placeholder plugins that fill texts
 * and show fallbacks, region plugins that allow or forbid cosmetics by location, vanish plugins
 * that unequip and re-equip, and ProCosmeticsAPI calls for a joined player and for one who has
 * quit.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import sv.file14.procosmetics.api.ProCosmeticsAPI;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

import standin.SPlayer;

class IntegrationTest extends StandInTest {

    private void equipWings() {
        steve().equipCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS.getType("angel-wings"), false);
    }

    @Test
    void mvdwPlaceholdersGiveCoinsTheEquippedCosmeticAndKeysAndTheirFallbacks() throws Exception {
        start("1.16.5", "MVdWPlaceholderAPI");
        run("join Steve");
        steve().setCoins(40);
        equipWings();
        // Gives two common treasure keys, so the treasures placeholder reads 2.
        steve().setTreasureKeys(Core.getInstance().getTreasureManager().getTreasure("common"), 2);
        run("placeholders Steve {procosmetics_coins} {procosmetics_equipped_particle-effect} {procosmetics_equipped_pet}"
                + " {procosmetics_treasures_common} {procosmetics_cosmetics_activated}");
        // The expected line reads: 40 coins, the equipped effect's display name, "None" for the
        // empty pet slot, the two keys, and "Function Deactivated" for the activation placeholder.
        assertEquals("Steve: 40 Angel Wings None 2 Function Deactivated", texts("placeholders").get(0));
        // Ghost never joined, so it has no user, and each placeholder falls back: "-" for coins,
        // "None" for the pet and 0 for the keys.
        SPlayer stranger = new SPlayer("Ghost", server.player("Steve").getLocation());
        assertEquals("- None 0", be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(stranger,
                "{procosmetics_coins} {procosmetics_equipped_pet} {procosmetics_treasures_common}"));
    }

    @Test
    void withPlaceholderApiAStatusTagHasItsPlaceholderFilled() throws Exception {
        start("1.16.5", "PlaceholderAPI");
        run("join Steve", "join Alex");
        steve().equipCosmetic(CosmeticCategoryType.STATUSES.getType("greeting"), false);
        // With PlaceholderAPI loaded, the %player_name% in the greeting tag is replaced by Steve's
        // name in the metadata sent to Alex.
        assertTrue(texts("packet").stream().anyMatch(t -> t.startsWith("Alex <- PacketPlayOutEntityMetadata")
                && t.contains("Hi, I am Steve")), texts("packet").toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {"WorldGuard", "WorldGuard6"})
    void regionsForbidCosmeticsInsideOrAllowThemOnlyInside(String worldGuard) throws Exception {
        // The config is rewritten before each start, so each pass reads its own allow-only-inside
        // value when the plugin loads.
        File config = new File(dir.toFile(), "plugins/Cosmetics/config.yml");
        // The first pass forbids cosmetics inside the listed regions; the second allows them only
        // inside.
        for (boolean onlyInside : new boolean[] {false, true}) {
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), ("menu-item: {material: CHEST, amount: 1, displayname: Menu, slot: 8}\n"
                    + "regions: {names: [far, spawn], allow-only-inside: " + onlyInside + "}\n").getBytes(StandardCharsets.UTF_8));
            start("1.16.5", worldGuard);
            // The player stands in the second listed region, so every listed region must be checked.
            run("region far 100 60 100 110 70 110", "region spawn -5 60 -5 5 70 5", "join Steve");
            equipWings();
            // Steve starts inside spawn (-5..5), so the wings stay on only when allow-only-inside
            // is true; otherwise they are refused with the "can't use cosmetics here" message.
            assertEquals(onlyInside, steve().hasCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS));
            assertEquals(onlyInside, texts("message").stream().noneMatch(t -> t.contains("can't use cosmetics here")));
            steve().fullyUnequipCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS, true);
            // 20, 20 lies outside both regions, so the outcome flips from the one inside.
            run("Steve move 20 64 20");
            equipWings();
            assertEquals(!onlyInside, steve().hasCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS));
            server.stop();
            // The server is stopped and the first file in the data folder is deleted, so the
            // second pass starts from fresh player data.
            new File(dir.toFile(), "plugins/Cosmetics/data").listFiles()[0].delete();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"CMI", "SuperVanish", "Essentials"})
    void vanishingUnequipsAndShowingAgainReequips(String plugin) throws Exception {
        start("1.16.5", plugin);
        run("join Steve");
        equipWings();
        run("Steve vanish");
        assertFalse(steve().hasCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS));
        run("Steve unvanish");
        assertTrue(steve().hasCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS));
    }

    @Test
    void theApiWorksForAJoinedPlayerAndGivesNothingForOneOffline() throws Exception {
        start("1.16.5", "Essentials");
        // The test's event listener is registered under Essentials, so cosmetic events land in
        // events.events for the assertion further down.
        server.getPluginManager().registerEvents(events, server.getPluginManager().getPlugin("Essentials"));
        run("join Steve", "Steve hold 1");
        Player steve = server.player("Steve");
        // Slot 8 is emptied first, so a non-null item there afterwards can only come from
        // giveCosmeticMenu.
        steve.getInventory().setItem(8, null);
        ProCosmeticsAPI.giveCosmeticMenu(steve);
        assertNotNull(steve.getInventory().getItem(8));
        ProCosmeticsAPI.setCoins(steve, 600);
        assertEquals(600, ProCosmeticsAPI.getCoins(steve));
        assertFalse(ProCosmeticsAPI.hasMenuOpen(steve));
        ProCosmeticsAPI.openMainMenu(steve);
        assertTrue(ProCosmeticsAPI.hasMenuOpen(steve));
        assertFalse(ProCosmeticsAPI.isOpeningTreasure(steve));
        assertEquals(steve(), ProCosmeticsAPI.getUser(steve));

        equipWings();
        steve().unequipCosmetic(CosmeticCategoryType.PARTICLE_EFFECTS, false);
        // The unequip is the first event recorded, so index 0 must be the
        // PlayerUnequipCosmeticEvent.
        assertTrue(events.events.get(0) instanceof PlayerUnequipCosmeticEvent, events.events.toString());
        steve().setTreasureKeys(Core.getInstance().getTreasureManager().getTreasure("common"), 1);
        // With one common key, the open command starts an opening that isOpeningTreasure then
        // reports.
        run("Steve move 10 64 0", "Steve /cosmetics open common");
        assertTrue(ProCosmeticsAPI.isOpeningTreasure(steve));

        // After the quit, the same Player object gets null, 0 and false from every API call, even
        // though coins were set and a treasure was opening.
        run("quit Steve");
        assertNull(ProCosmeticsAPI.getUser(steve));
        assertEquals(0, ProCosmeticsAPI.getCoins(steve));
        assertFalse(ProCosmeticsAPI.hasMenuOpen(steve));
        assertFalse(ProCosmeticsAPI.isOpeningTreasure(steve));
    }
}
