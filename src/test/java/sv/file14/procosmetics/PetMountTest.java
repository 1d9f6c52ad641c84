/*
 * Drives a simulated server through console lines and the user API to check how pet and mount
 * cosmetics spawn, follow, drop items, react to damage and game-mode changes, and are removed on
 * unequip. Each test starts the server, joins Steve, equips through the menu or through
 * equipCosmetic, advances time with "tick" lines, and inspects the records the server logs by kind
 * (spawn, entity, block, particle, error). spawned() reads the newest spawn record, so each check
 * reads it right after the action that should spawn something. Because start() empties the
 * category type lists, the type counts checked at the end come from this run's registration alone.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;

class PetMountTest extends StandInTest {

    /** The last entity spawned in the world. */
    private Entity spawned() {
        List<standin.StandIn.Record> spawns = server.records("spawn");
        // Takes the subject of the newest spawn record and casts it; if nothing was recorded since
        // start or the last clearRecords, get(size - 1) throws IndexOutOfBoundsException.
        return (Entity) spawns.get(spawns.size() - 1).subject;
    }

    @Test
    void aPetFromTheMenuFollowsDropsItsItemForAWhileAndGoesAtUnequip() throws Exception {
        start();
        run("join Steve", "Steve /cosmetics");
        // Per the slot layout in StandInTest, slot 6 is "next", so two clicks page forward twice
        // before item slots 0 and 1 are clicked.
        click(6);
        click(6);
        click(0);
        click(1);
        Entity calf = spawned();
        assertEquals("COW", calf.getType().name());
        assertTrue(calf.getLocation().distance(server.player("Steve").getLocation()) < 1);
        assertTrue(texts("entity").contains("entity " + calf.getEntityId() + " setBaby"));
        // One tick after equipping, the pet's first drop appears, which here is a milk bucket
        // item.
        run("tick 1");
        Entity drop = spawned();
        assertEquals(Material.MILK_BUCKET, ((org.bukkit.entity.Item) drop).getItemStack().getType());
        // Steve moves 8 blocks away and 20 ticks pass, so the calf must have followed past x 5
        // while still keeping at least 2.5 blocks from him.
        run("Steve move 8 64 0", "tick 20");
        assertTrue(calf.getLocation().getX() > 5 && calf.getLocation().distance(server.player("Steve").getLocation()) >= 2.5);
        // The drop spawned at the first tick; 20 + 19 = 39 ticks later it is still valid, and on
        // the 40th tick it is removed.
        run("tick 19");
        assertTrue(drop.isValid());
        run("tick 1");
        assertFalse(drop.isValid());
        // The removal is checked together with a fresh DROPPED_ITEM spawn, so drops keep coming
        // after the first one expires.
        assertTrue(spawned() != drop && spawned().getType().name().equals("DROPPED_ITEM"));
        steve().unequipCosmetic(CosmeticCategoryType.PETS, true);
        assertFalse(calf.isValid());
    }

    @Test
    void aMountIsRiddenLaysItsTrailFollowsWhenLeftAndGoesAtUnequip() throws Exception {
        start();
        run("join Steve");
        // Lays stone at y 63 from x -3 to 12 and z -3 to 3, under every spot Steve moves to, so
        // the trail has blocks to replace and later restore.
        for (int x = -3; x <= 12; x++) {
            for (int z = -3; z <= 3; z++) {
                server.world.getBlockAt(x, 63, z).setType(Material.STONE);
            }
        }
        steve().equipCosmetic(AbstractMountType.GLACIAL_STEED, true);
        Entity steed = spawned();
        assertEquals(steed, server.player("Steve").getVehicle());
        // Clears the records so the block and particle checks below see only what riding produced.
        server.clearRecords();
        run("tick 1", "Steve move 4 64 0.5", "tick 1");
        // After one tick the steed sits exactly at the rider's new x of 4.
        assertEquals(4, steed.getLocation().getX());
        assertTrue(texts("block").stream().anyMatch(t -> t.matches("4,63,0 (PACKED_ICE|SNOW_BLOCK)")), texts("block").toString());
        assertTrue(texts("particle").stream().anyMatch(t -> t.startsWith("SNOW_SHOVEL")));
        // Two more ticks restore the trail block at 4,63,0 to stone.
        run("tick 2");
        assertEquals(Material.STONE, server.world.getBlockAt(4, 63, 0).getType());
        run("Steve dismount", "Steve move 10 64 0.5", "tick 1");
        assertNull(server.player("Steve").getVehicle());
        // Once Steve has dismounted and moved to x 10, one tick moves the riderless steed from 4
        // to 4.3, a 0.3 step toward him.
        assertEquals(4.3, steed.getLocation().getX(), 1e-9);
        steve().unequipCosmetic(CosmeticCategoryType.MOUNTS, true);
        assertFalse(steed.isValid());
        // One steered by packets has its AI off while ridden, and on again when left.
        steve().equipCosmetic(AbstractMountType.SLIME, true);
        Entity slime = spawned();
        run("Steve dismount");
        // Exactly two ai= records for the slime: one from mounting and one from leaving, and the
        // later one must turn AI back on.
        assertEquals(2, texts("entity").stream().filter(t -> t.startsWith("entity " + slime.getEntityId() + " ai=")).count());
        assertTrue(texts("entity").contains("entity " + slime.getEntityId() + " ai=true"));
    }

    @Test
    void mountsWithDropsOffShowTheirParticlesEveryTenthTick() throws Exception {
        start();
        run("join Steve");
        // Turns drops off in the loaded mounts section before the mounts are equipped, so every
        // spawn seen afterwards would be a drop the setting failed to stop.
        Core.getInstance().getConfigManager().getConfig("mounts").getConfigurationSection("mounts").set("drops", false);
        for (AbstractMountType type : new AbstractMountType[] {AbstractMountType.CAVE_SPIDER, AbstractMountType.DECREPIT_WARHORSE}) {
            steve().equipCosmetic(type, true);
            server.clearRecords();
            run("tick 20");
            // Over 20 ticks a particle every tenth tick gives 2 CRIT_MAGIC records per mount.
            assertEquals(2, texts("particle").stream().filter(t -> t.startsWith("CRIT_MAGIC")).count(), type.getVariableName());
            assertTrue(texts("spawn").isEmpty(), type.getVariableName());
        }
    }

    @Test
    void petsCannotBeHurtShearedOrTheirDropsHopperedAndComeBackAfterSpectatorAndRespawn() throws Exception {
        start();
        run("join Steve");
        steve().equipCosmetic(AbstractPetType.COLORFUL_LAMB, true);
        Entity lamb = spawned();
        // Fires a damage event straight at the pet; the plug-in's listener must cancel it.
        EntityDamageEvent hurt = new EntityDamageEvent(lamb, EntityDamageEvent.DamageCause.ENTITY_ATTACK);
        server.plugins.callEvent(hurt);
        assertTrue(hurt.isCancelled());
        run("Steve shear " + lamb.getEntityId());
        assertTrue(texts("entity").stream().noneMatch(t -> t.contains("sheared")));
        // Equipping PUPPY replaces the lamb, and one tick later its bone drop is the newest spawn,
        // which the hopper line then targets.
        steve().equipCosmetic(AbstractPetType.PUPPY, true);
        Entity puppy = spawned();
        run("tick 1");
        run("hopper " + spawned().getEntityId());
        assertEquals(Material.BONE, ((org.bukkit.entity.Item) spawned()).getItemStack().getType());
        assertTrue(spawned().isValid());
        // The bone stays valid and no hopper record appears, so the hopper never picked it up.
        assertTrue(texts("hopper").isEmpty());
        // Spectator mode removes the pet, survival brings a new wolf, and death then respawn
        // removes that one and spawns another.
        run("Steve gamemode SPECTATOR");
        assertFalse(puppy.isValid());
        run("Steve gamemode SURVIVAL");
        assertEquals("WOLF", spawned().getType().name());
        Entity again = spawned();
        run("Steve die", "Steve respawn");
        assertFalse(again.isValid());
        assertEquals("WOLF", spawned().getType().name());
        assertTrue(spawned().isValid());
    }

    @Test
    void everyPetAndMountEquipsUpdatesAndGoes() throws Exception {
        start();
        run("join Steve");
        for (CosmeticCategoryType category : new CosmeticCategoryType[] {CosmeticCategoryType.PETS, CosmeticCategoryType.MOUNTS}) {
            for (AbstractCosmeticType type : category.getTypes()) {
                steve().equipCosmetic(type, true);
                Entity entity = spawned();
                // Moving 3 blocks away and back between ticks makes every type run its update
                // logic both while following and while near the player.
                run("tick 12", "Steve move 3 64 0", "tick 2", "Steve move 0.5 64 0.5", "tick 1");
                assertTrue(entity.isValid(), type.getVariableName());
                steve().unequipCosmetic(category, true);
                assertFalse(entity.isValid(), type.getVariableName());
                // Any error record raised while equipping, ticking or unequipping fails the test
                // with the type's name and the errors.
                assertTrue(texts("error").isEmpty(), type.getVariableName() + " " + texts("error"));
            }
        }
        // start() empties the type lists first, so these counts are what one start registers: 14
        // pets and 15 mounts.
        assertEquals(14, CosmeticCategoryType.PETS.getTypes().size());
        assertEquals(15, CosmeticCategoryType.MOUNTS.getTypes().size());
        assertTrue(CosmeticCategoryType.PETS.getType("elf") != null);
    }
}
