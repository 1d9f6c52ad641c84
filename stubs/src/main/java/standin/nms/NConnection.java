// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import standin.SPlayer;

/** A player's connection: every packet sent through it reaches the player, which records it. */
public class NConnection {
    private final SPlayer player;

    protected NConnection(SPlayer player) {
        this.player = player;
    }

    public void sendPacket(Object packet) {
        player.sendPacket(packet);
    }
}
