/*
 * Runs the plug-in on several server versions and checks that each picks the version-matched
 * helper classes: NBT tags, packet entities, particle renderer, item modifier, block facing and
 * item entities. startAs starts a server whose plug-in classes come from a fresh class loader, and
 * keeps that loader, since the test's own copies of these classes are not the ones running. call
 * and constant reach static methods and fields through that loader by reflection, and private
 * fields are read the same way to learn which implementation was chosen. joinWith writes Steve's
 * data file before start so the join loads the given cosmetics.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.SItemMeta;
import standin.StandIn;

/**
 * Each test starts the stand-in as one server version, with the plug-in's classes loaded afresh, so
 * the classes of that version are the ones that run; the plug-in is reached through its own loader.
 */
class VersionsTest extends StandInTest {

    private ClassLoader loader;

    private void startAs(String version) throws Exception {
        // Unlike start(), it does not empty the category type lists.
        server = StandIn.start(dir.toFile(), version, "", true, new File("target/classes"));
        server.echo = Boolean.getBoolean("echo");
        Plugin plugin = server.getPluginManager().getPlugin("Cosmetics");
        assertTrue(plugin.isEnabled());
        // Reflection must go through this loader: classes named in the test itself come from a
        // different copy.
        loader = plugin.getClass().getClassLoader();
    }

    /** Starts as the version with Steve's data file holding the last cosmetics given, and lets him join. */
    private void joinWith(String version, String cosmetics) throws Exception {
        // The file name is the name-based UUID of "OfflinePlayer:Steve", the UUID an offline-mode
        // server gives Steve, so the plug-in finds this file when he joins.
        File data = new File(dir.toFile(), "plugins/Cosmetics/data/"
                + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)) + ".yml");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), ("cosmetics:\n  " + cosmetics + "\n").getBytes(StandardCharsets.UTF_8));
        startAs(version);
        run("join Steve");
    }

    /** Calls a static method of the plug-in's class by its name and argument count. */
    private Object call(String className, String name, Object... args) throws Exception {
        // Takes the first public method, inherited ones included, with that name and argument
        // count; invoking it with a null target works only for static methods.
        for (Method method : loader.loadClass("sv.file14.procosmetics." + className).getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private Object constant(String className, String name) throws Exception {
        return loader.loadClass("sv.file14.procosmetics." + className).getField(name).get(null);
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8.8", "1.9.4", "1.12.2", "1.13.2", "1.15.2", "1.16.5", "1.17.1"})
    void theClassesOfTheVersionRun(String version) throws Exception {
        startAs(version);
        // Only 1.17.1 runs without the menu item's NBT tag, and only 1.16.5 has packet entities;
        // the other versions send a "not available" message instead.
        boolean nbt = !version.equals("1.17.1");
        boolean packetEntities = version.equals("1.16.5");
        run("join Steve", "Steve hold 8", "Steve rightclick");
        ItemStack menuItem = server.player("Steve").getInventory().getItem(8);
        assertEquals(nbt, ((SItemMeta) menuItem.getItemMeta()).tags.containsKey("cosmetics-menu-item"));
        assertEquals(packetEntities, texts("packet").stream().anyMatch(t -> t.contains("SpawnEntityLiving")));
        assertEquals(!packetEntities, texts("message").stream().anyMatch(t -> t.contains("not available")));

        Field renderer = loader.loadClass("sv.file14.procosmetics.util.particle.Particles").getDeclaredField("renderer");
        renderer.setAccessible(true);
        // The minor number is the second part of the version, so "1.12.2" gives 12 and selects
        // DefaultParticles, while 13 and up give ModernParticles and 8 gives LegacyParticles.
        int minor = Integer.parseInt(version.split("\\.")[1]);
        assertEquals(minor >= 13 ? "ModernParticles" : minor >= 9 ? "DefaultParticles" : "LegacyParticles",
                renderer.get(null).getClass().getSimpleName());
        server.clearRecords();
        call("util.particle.Particles", "display", constant("util.particle.ParticleType", "CLOUD"),
                new Location(server.world, 1, 65, 1));
        assertTrue(texts("particle").get(0).startsWith("CLOUD at 1.00,65.00,1.00"), texts("particle").toString());

        ItemStack rod = new ItemStack(Material.FISHING_ROD);
        call("util.item.ItemHelper", "hideUnbreakable", rod);
        assertTrue(((SItemMeta) rod.getItemMeta()).unbreakable);
        Field modifier = loader.loadClass("sv.file14.procosmetics.util.item.ItemHelper").getDeclaredField("modifier");
        modifier.setAccessible(true);
        assertEquals(minor >= 11 ? "ModernItemModifier" : "LegacyItemModifier", modifier.get(null).getClass().getSimpleName());

        Block block = server.world.getBlockAt(3, 64, 3);
        block.setType(Material.CHEST);
        // From 1.13 the facing is read from block data; before that the legacy data value is
        // checked.
        call("BlockOrientation", "setFacing", block, BlockFace.EAST);
        if (minor >= 13) {
            assertEquals(BlockFace.EAST, ((Directional) block.getBlockData()).getFacing());
        } else {
            assertEquals(5, block.getData());
        }

        Object factory = call("Core", "getInstance").getClass().getMethod("getNMSEntityFactory").invoke(call("Core", "getInstance"));
        Object item = factory.getClass().getMethod("spawnItem", Location.class, ItemStack.class, double.class,
                double.class, double.class).invoke(factory, new Location(server.world, 1, 65, 1), new ItemStack(Material.BONE), 0.0, 0.2, 0.0);
        // Only minors 8, 9, 16 and 17 have an item entity here; for "1.16.5" the regex gives
        // "1_16", compared against the class name with a trailing R and digit removed.
        if (minor == 8 || minor == 9 || minor == 16 || minor == 17) {
            assertEquals("ItemEntityV" + version.replaceAll("^1\\.(\\d+).*", "1_$1"), item.getClass().getSimpleName().replaceAll("R\\d$", ""));
            assertTrue(texts("packet").stream().anyMatch(t -> t.contains("PacketPlayOutSpawnEntity{") && t.contains("BONE")));
            // removeLater with 0.5 sends no destroy packet within 9 ticks and sends it on the
            // 10th.
            loader.loadClass("sv.file14.procosmetics.nms.CosmeticEntity").getMethod("removeLater", double.class).invoke(item, 0.5);
            run("tick 9");
            assertTrue(texts("packet").stream().noneMatch(t -> t.contains("EntityDestroy")));
            run("tick 1");
            assertTrue(texts("packet").stream().anyMatch(t -> t.contains("EntityDestroy")));
        } else {
            // For the other versions the same calls must send no packets at all.
            loader.loadClass("sv.file14.procosmetics.nms.CosmeticEntity").getMethod("removeLater", double.class).invoke(item, 0.5);
            run("tick 10");
            assertTrue(texts("packet").isEmpty());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"1.8.8", "1.9.4", "1.10.2", "1.11.2", "1.12.2", "1.13.2", "1.14.4", "1.15.2", "1.16.5"})
    void aTagSurvivesAWriteAndARead(String version) throws Exception {
        startAs(version);
        ItemStack item = new ItemStack(Material.STONE);
        // Writes a tag, reads it back, and checks that a fresh item does not have the key.
        call("NbtHandlerRegistry", "setTagValue", item, "mark");
        assertEquals(true, call("NbtHandlerRegistry", "hasTagKey", item, "mark"));
        assertEquals("mark", call("NbtHandlerRegistry", "getTagValue", item, "mark"));
        assertEquals(false, call("NbtHandlerRegistry", "hasTagKey", new ItemStack(Material.STONE), "mark"));
    }

    @Test
    void bombmanIsRefusedBeforeItsItemIsGiven() throws Exception {
        joinWith("1.12.2", "gadgets: bombman");
        // On 1.12.2 the saved bombman gadget is refused at join, so inventory slot 4 stays empty.
        assertNull(server.player("Steve").getInventory().getItem(4));
    }

    @Test
    void aRefusedMountTakesItsMobAway() throws Exception {
        joinWith("1.12.2", "mounts: rudolf");
        // The refused saved mount must leave no horse in the world.
        assertTrue(server.world.getEntities().stream().noneMatch(entity -> entity.getType() == EntityType.HORSE));
    }

    @Test
    void theGadgetItemIsKnownWithoutATag() throws Exception {
        joinWith("1.17.1", "gadgets: grappling-hook");
        // 1.17.1 has no NBT tags, yet dropping the gadget is still stopped and the fishing rod
        // stays in slot 4.
        run("Steve hold 4", "Steve drop");
        assertEquals(Material.FISHING_ROD, server.player("Steve").getInventory().getItem(4).getType());
    }
}
