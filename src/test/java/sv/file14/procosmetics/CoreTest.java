/*
 * Checks the plugin life cycle on the test server: starting enables the plugin registered as
 * Cosmetics and makes it Core's instance, and after a player joins, ticks and quits, the stop
 * command disables it.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class CoreTest extends StandInTest {

    @Test
    void theServerEnablesThePluginAndDisablesItOnStop() throws Exception {
        start();
        Plugin plugin = server.getPluginManager().getPlugin("Cosmetics");
        assertTrue(plugin.isEnabled());
        assertSame(plugin, Core.getInstance());
        server.line("join Steve");
        server.line("tick 5");
        server.line("quit Steve");
        server.line("stop");
        assertFalse(plugin.isEnabled());
    }
}
