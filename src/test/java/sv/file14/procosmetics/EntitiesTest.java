/*
 * Checks packet entities and temporary blocks on the test server. The first tests count packet
 * records per receiving player, by the text "<player> <- <packet>", to see who gets spawns, moves
 * and removals. The last test changes a real block and checks that it is put back on time and at
 * stop.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;

class EntitiesTest extends StandInTest {

    private long packets(String player, String packet) {
        // Counts by prefix, so a short packet name such as PacketPlayOut counts every packet of
        // that family.
        return texts("packet").stream().filter(t -> t.startsWith(player + " <- " + packet)).count();
    }

    @Test
    void aPacketEntityReachesItsViewersAndNotItsAntiViewer() throws Exception {
        start();
        run("join Steve", "join Alex", "join Bob");
        Location at = new Location(server.world, 2, 64, 2);
        AbstractNMSEntity all = Core.getInstance().getNMSEntityFactory().createEntity(server.world, EntityType.PIG, true);
        all.setAntiViewer(server.player("Steve").getUniqueId());
        all.spawn(at);
        all.sendPositionRotationPacket(at.clone().add(1, 0, 0));
        // The anti-viewer gets neither the spawn nor the move; Alex is checked on the move and Bob
        // on the spawn.
        assertEquals(0, packets("Steve", "PacketPlayOutSpawnEntityLiving") + packets("Steve", "PacketPlayOutEntityTeleport"));
        assertEquals(1, packets("Alex", "PacketPlayOutEntityTeleport"));
        assertEquals(1, packets("Bob", "PacketPlayOutSpawnEntityLiving"));
        server.clearRecords();
        AbstractNMSEntity one = Core.getInstance().getNMSEntityFactory().createEntity(server.world, EntityType.PIG, true);
        one.spawn(at, server.player("Alex"));
        one.despawn();
        assertEquals(2, texts("packet").stream().filter(t -> t.startsWith("Alex <- PacketPlayOutSpawnEntityLiving")
                || t.startsWith("Alex <- PacketPlayOutEntityDestroy")).count());
        // Bob gets nothing from an entity spawned for Alex alone.
        assertEquals(0, packets("Bob", "PacketPlayOut"));
    }

    @Test
    void aPlayerWhoJoinsAfterAStatusWasEquippedGetsItsSpawnAndName() throws Exception {
        start();
        run("join Steve");
        Core.getInstance().getUserManager().getUser(server.player("Steve"))
                .equipCosmetic(CosmeticCategoryType.STATUSES.getType("greeting"), true);
        run("tick 2", "join Carl", "tick 1");
        List<String> carl = texts("packet").stream().filter(t -> t.startsWith("Carl <- ")).collect(Collectors.toList());
        assertTrue(carl.get(0).startsWith("Carl <- PacketPlayOutSpawnEntityLiving"), carl.toString());
        // Carl's first packet must be the spawn and his second the name, so the name arrives only
        // after the entity exists for him.
        assertTrue(carl.get(1).contains("name=§eHi, I am"), carl.toString());
    }

    @Test
    void aTemporaryBlockPutsTheOldBlockBackWhenItsLastTimeIsUp() throws Exception {
        start();
        Block block = server.world.getBlockAt(1, 63, 1);
        block.setType(Material.STONE);
        BlockManager blocks = Core.getInstance().getCosmeticManager().getBlockManager();
        blocks.setTemporaryBlock(block.getLocation(), new ItemStack(Material.PACKED_ICE), 5L);
        run("tick 3");
        // Set again after 3 ticks, which starts a new 5 tick count.
        blocks.setTemporaryBlock(block.getLocation(), new ItemStack(Material.SNOW_BLOCK), 5L);
        run("tick 4");
        assertEquals(Material.SNOW_BLOCK, block.getType());
        run("tick 1");
        // Four ticks into the second period the snow is still there; at the fifth the block turns
        // back to stone, not packed ice, so the first saved block is the one restored.
        assertEquals(Material.STONE, block.getType());
        blocks.setTemporaryBlock(block.getLocation(), new ItemStack(Material.PACKED_ICE), 5L);
        server.stop();
        // Stopping the server puts back a block whose time is not yet up.
        assertEquals(Material.STONE, block.getType());
    }
}
