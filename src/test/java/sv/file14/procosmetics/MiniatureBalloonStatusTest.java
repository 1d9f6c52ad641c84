/*
 * Tests miniatures, balloons and status tags, which are shown as client-side entities the player
 * is told about in packets. Each test equips a type, reads the spawned entity id out of the spawn
 * packet, then follows that id through equipment, metadata, attach, teleport and destroy packets
 * as the player moves, sneaks or unequips. The final test runs every type of the three categories
 * through one cycle and checks that each spawn has a matching destroy.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

class MiniatureBalloonStatusTest extends StandInTest {

    /**
     * The true flag is passed to equipCosmetic unchanged for every equip in these tests.
     */
    private void equip(CosmeticCategoryType category, String name) {
        steve().equipCosmetic(category.getType(name), true);
    }

    /** The packets of a kind Steve was sent, as printed. */
    private List<String> packets(String kind) {
        return texts("packet").stream().filter(t -> t.startsWith("Steve <- " + kind)).collect(Collectors.toList());
    }

    /**
     * Pulls the digits after "id=" from a printed packet, so later packets for the same entity can
     * be matched by prefix.
     */
    private static String id(String packet) {
        return packet.replaceAll(".*id=(\\d+).*", "$1");
    }

    @Test
    void aMiniatureWalksBesideThePlayerInItsOutfitAndGoesWhenUnequipped() throws Exception {
        start();
        run("join Steve");
        equip(CosmeticCategoryType.MINIATURES, "bunny");
        List<String> spawns = packets("PacketPlayOutSpawnEntityLiving");
        assertEquals(1, spawns.size());
        // The status test shows Steve joins at 0.5, 64, 0.5, so the figure starts one block to his
        // -x side at foot height.
        assertTrue(spawns.get(0).contains("ARMOR_STAND at -0.50,64.00,0.50"), spawns.toString());
        String id = id(spawns.get(0));
        // The first equipment packet for that id carries the bunny outfit: wool head, carrot in
        // hand, grey leather chestplate and boots.
        String outfit = packets("PacketPlayOutEntityEquipment{id=" + id).get(0);
        assertTrue(outfit.contains("HEAD=WHITE_WOOL") && outfit.contains("MAINHAND=CARROT")
                && outfit.contains("CHEST=LEATHER_CHESTPLATE x1 {color=Color[128,128,128]}")
                && outfit.contains("FEET=LEATHER_BOOTS"), outfit);
        run("tick 1");
        // The first update draws the whole ring of eight dust points at the figure's feet.
        assertEquals(8, texts("particle").stream().filter(t -> t.startsWith("REDSTONE")).count());
        // The side offset turns with the yaw: at 5, 64, 7 with yaw 90, the figure is teleported to
        // 5, 64, 6, one block along -z.
        run("Steve move 5 64 7 90 0", "tick 1");
        assertEquals(1, packets("PacketPlayOutEntityTeleport{id=" + id + ", at 5.00,64.00,6.00").size());
        steve().unequipCosmetic(CosmeticCategoryType.MINIATURES, true);
        assertEquals(1, packets("PacketPlayOutEntityDestroy{id=" + id + "}").size());
    }

    @Test
    void aBalloonAndItsLeashHolderFloatOverThePlayerAndFollowAndTheDiscoOneChangesColour() throws Exception {
        start();
        run("join Steve");
        equip(CosmeticCategoryType.BALLOONS, "red");
        List<String> spawns = packets("PacketPlayOutSpawnEntityLiving");
        // The rabbit (leash holder) and the balloon spawn together, two blocks above the player,
        // 0.8 to -x and 0.2 to +z of 0.5, 0.5.
        assertTrue(spawns.get(0).contains("RABBIT at -0.30,66.00,0.70"), spawns.toString());
        assertTrue(spawns.get(1).contains("ARMOR_STAND at -0.30,66.00,0.70"), spawns.toString());
        String rabbit = id(spawns.get(0));
        String balloon = id(spawns.get(1));
        // One attach packet leashes the rabbit to Steve's entity id, which draws the lead from the
        // player to the balloon.
        assertEquals(1, packets("PacketPlayOutAttachEntity{id=" + rabbit + ", leashed to "
                + server.player("Steve").getEntityId()).size());
        assertTrue(packets("PacketPlayOutEntityEquipment{id=" + balloon).get(0).contains("HEAD=PLAYER_HEAD"));
        run("tick 5", "Steve move 5 64 7 90 0", "tick 2");
        // After turning to yaw 90, the offset rotates to -0.2 x and -0.8 z (4.8, 6.2), and the
        // rabbit rides one block above the balloon at 67.
        assertEquals(1, packets("PacketPlayOutEntityTeleport{id=" + balloon + ", at 4.80,66.00,6.20").size());
        assertEquals(1, packets("PacketPlayOutEntityTeleport{id=" + rabbit + ", at 4.80,67.00,6.20").size());
        steve().unequipCosmetic(CosmeticCategoryType.BALLOONS, true);
        // Unequipping destroys both entities, the rabbit and the balloon.
        assertEquals(2, packets("PacketPlayOutEntityDestroy").size());

        equip(CosmeticCategoryType.BALLOONS, "disco");
        server.clearRecords();
        // Over eight ticks the disco balloon sends two head updates, and the two extracted Color
        // values differ.
        run("tick 8");
        List<String> colours = packets("PacketPlayOutEntityEquipment").stream()
                .map(t -> t.replaceAll(".*(Color\\[[^]]*]).*", "$1")).collect(Collectors.toList());
        assertEquals(2, colours.size(), colours.toString());
        assertNotEquals(colours.get(0), colours.get(1));
    }

    @Test
    void aStatusTagFloatsOverThePlayerLowerWhileSneakingItsPlaceholderLeftAsWrittenWithoutPlaceholderApi() throws Exception {
        start();
        run("join Steve");
        equip(CosmeticCategoryType.STATUSES, "greeting");
        List<String> spawns = packets("PacketPlayOutSpawnEntityLiving");
        // The tag sits 1.6 above the player's feet: 64 + 1.6 = 65.6.
        assertTrue(spawns.get(0).contains("ARMOR_STAND at 0.50,65.60,0.50"), spawns.toString());
        String id = id(spawns.get(0));
        assertTrue(packets("PacketPlayOutEntityMetadata{id=" + id).get(0).contains("name=§eHi, I am %player_name%"));
        run("Steve move 2 64 2", "tick 1", "Steve sneak", "tick 1", "Steve unsneak", "tick 1");
        // Two teleports to 65.60: one after the move and one after unsneaking. The single one at
        // 65.16 comes from the sneak, which lowers the tag by 0.44.
        assertEquals(2, packets("PacketPlayOutEntityTeleport{id=" + id + ", at 2.00,65.60,2.00").size());
        assertEquals(1, packets("PacketPlayOutEntityTeleport{id=" + id + ", at 2.00,65.16,2.00").size());
    }

    @Test
    void everyMiniatureBalloonAndStatusEquipsUpdatesAndComesOff() throws Exception {
        start();
        run("join Steve");
        int equipped = 0;
        for (CosmeticCategoryType category : new CosmeticCategoryType[] {CosmeticCategoryType.MINIATURES,
                CosmeticCategoryType.BALLOONS, CosmeticCategoryType.STATUSES}) {
            for (AbstractCosmeticType type : category.getTypes()) {
                steve().equipCosmetic(type, true);
                // Sixteen ticks, a move, a sneak and a return exercise the update, follow and
                // sneak paths of each type before it comes off.
                run("tick 16", "Steve move 3 64 3", "Steve sneak", "tick 1", "Steve unsneak", "Steve move 0 64 0");
                steve().unequipCosmetic(category, true);
                equipped++;
            }
        }
        // 39 types in all. The spawn count below shows 34 are single-entity miniatures, 3 are
        // balloons and 2 are status tags.
        assertEquals(34 + 3 + 2, equipped);
        assertTrue(texts("error").isEmpty(), texts("error").toString());
        // A figure, a tag, or a balloon with its leash holder each: all shown, all taken away.
        assertEquals(34 + 3 * 2 + 2, packets("PacketPlayOutSpawnEntityLiving").size());
        assertEquals(34 + 3 * 2 + 2, packets("PacketPlayOutEntityDestroy").size());
    }
}
