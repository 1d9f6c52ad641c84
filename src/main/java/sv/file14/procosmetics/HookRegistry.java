/*
 * Keeps a list of packet hooks and, on join, adds a named reader handler ahead of the handler
 * called "packet_handler" in the player's Netty channel, then removes it on quit. The reader is
 * built with this registry and the player. Both inject and eject look the name up first, so
 * repeated calls for the same player change nothing. Players that are not CraftPlayer instances
 * are skipped.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.Channel;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Holds the packet hooks and puts a reader in front of each player's packet handler, so the hooks
 * see the packets the player's client sends.
 */
public class HookRegistry implements Listener {

    /**
     * The reader's name in the pipeline. Inject and eject look it up by this name, so the reader
     * is never added twice and never removed when absent.
     */
    private static final String HANDLER_NAME = "cosmetics_reader";

    /**
     * Package-visible and kept in the order hooks were added; adding the same hook twice stores it
     * twice.
     */
    final List<PacketHook> hooks = new ArrayList<>();

    public void addHook(PacketHook hook) {
        hooks.add(hook);
    }

    private static Channel getChannel(Player player) {
        // Casts without checking; inject and eject test for CraftPlayer before calling this.
        return ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
    }

    public void inject(Player player) {
        if (!(player instanceof CraftPlayer)) return;
        Channel channel = getChannel(player);
        if (channel.pipeline().get(HANDLER_NAME) == null) {
            // addBefore puts the reader ahead of the handler named "packet_handler", so inbound
            // packets reach the reader before that handler.
            channel.pipeline().addBefore("packet_handler", HANDLER_NAME, new PacketReadHandler(this, player));
        }
    }

    public void eject(Player player) {
        if (!(player instanceof CraftPlayer)) return;
        Channel channel = getChannel(player);
        if (channel.pipeline().get(HANDLER_NAME) != null) {
            channel.pipeline().remove(HANDLER_NAME);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        inject(event.getPlayer());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        eject(event.getPlayer());
    }
}
