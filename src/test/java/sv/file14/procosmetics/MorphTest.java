/*
 * Tests morphs, which hide the player behind an entity shown to other players. Packets sent to
 * Alex show the morph entity, and the player's potion effects show the invisibility that hides
 * Steve. One test equips a morph from the menu and follows it, one checks a left-click ability's
 * cooldown and its on/off setting, and one runs every morph through a cycle.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

class MorphTest extends StandInTest {

    /**
     * Packets sent to Alex, the onlooker, who is the one shown the morph entity.
     */
    private List<String> toAlex(String packet) {
        return texts("packet").stream().filter(t -> t.startsWith("Alex <- " + packet)).collect(Collectors.toList());
    }

    /**
     * Steve counts as hidden while he has an INVISIBILITY potion effect, matched by type name.
     */
    private boolean invisible() {
        return server.player("Steve").potionEffects.stream().anyMatch(e -> e.getType().toString().equals("INVISIBILITY"));
    }

    @Test
    void aMorphFromTheMenuShowsToOthersFollowsThePlayerAndComesOff() throws Exception {
        start();
        run("join Steve", "join Alex", "Steve /cosmetics");
        // Page two of the main menu holds Morphs second; the bat is the first morph.
        click(6);
        click(1);
        server.clearRecords();
        // Records are cleared just before the bat is picked, so the only spawn left is the morph.
        click(0);
        List<String> spawns = toAlex("PacketPlayOutSpawnEntityLiving");
        assertEquals(1, spawns.size(), spawns.toString());
        assertTrue(spawns.get(0).contains("BAT"));
        String id = spawns.get(0).replaceAll(".*id=(\\d+).*", "$1");
        assertTrue(invisible());
        run("Steve move 5 64 7 90 0", "tick 1");
        assertEquals(1, toAlex("PacketPlayOutEntityTeleport{id=" + id + ", at 5.00,64.00,7.00").size());
        // The head rotation is a byte angle: yaw 90 × 256 / 360 = 64.
        assertEquals(1, toAlex("PacketPlayOutEntityHeadRotation{id=" + id + ", head 64").size());
        steve().unequipCosmetic(CosmeticCategoryType.MORPHS, true);
        assertEquals(1, toAlex("PacketPlayOutEntityDestroy{id=" + id + "}").size());
        assertFalse(invisible());
        assertTrue(texts("error").isEmpty(), texts("error").toString());
    }

    @Test
    void aLeftClickAbilityWaitsForItsCooldownAndNeedsItsSetting() throws Exception {
        // The cow's ability is off in the settings; the dog's stays on.
        File settings = new File(dir.toFile(), "plugins/Cosmetics/morphs.yml");
        settings.getParentFile().mkdirs();
        String text = new String(Files.readAllBytes(new File("src/main/resources/morphs.yml").toPath()), StandardCharsets.UTF_8);
        // The regex finds the cow: key, skips its six-space-indented lines lazily and turns the
        // first "ability: true" under it to false, leaving the dog's untouched.
        Files.write(settings.toPath(), text.replaceFirst("(    cow:\n(      .*\n)*?      ability: )true", "$1false")
                .getBytes(StandardCharsets.UTF_8));
        start();
        run("join Steve");
        steve().equipCosmetic(CosmeticCategoryType.MORPHS.getType("dog"), true);
        // The first click plays a sound; the second at once and the third 39 ticks later are still
        // on cooldown.
        run("tick 1", "Steve leftclick", "Steve leftclick", "tick 39", "Steve leftclick");
        assertEquals(1, texts("sound").size(), texts("sound").toString());
        // At 40 ticks since the first use, the ability sounds again, so the cooldown is 40 ticks.
        run("tick 1", "Steve leftclick");
        assertEquals(2, texts("sound").size());
        // The cow's left click stays silent because its ability was switched off in the written
        // settings.
        steve().equipCosmetic(CosmeticCategoryType.MORPHS.getType("cow"), true);
        run("tick 1", "Steve leftclick");
        assertEquals(2, texts("sound").size());
    }

    @Test
    void everyMorphEquipsUpdatesAndComesOff() throws Exception {
        start();
        run("join Steve", "join Alex");
        // The loop must visit all 28 morphs for the counts of 29 below to hold.
        assertEquals(28, CosmeticCategoryType.MORPHS.getTypes().size());
        for (AbstractCosmeticType type : CosmeticCategoryType.MORPHS.getTypes()) {
            steve().equipCosmetic(type, true);
            run("tick 2", "Steve sneak", "tick 1", "Steve unsneak", "Steve leftclick", "tick 2");
            steve().unequipCosmetic(CosmeticCategoryType.MORPHS, true);
        }
        assertTrue(texts("error").isEmpty(), texts("error").toString());
        // The creeper, released, shows again once more.
        assertEquals(29, toAlex("PacketPlayOutSpawnEntityLiving").size());
        assertEquals(29, toAlex("PacketPlayOutEntityDestroy").size());
    }
}
