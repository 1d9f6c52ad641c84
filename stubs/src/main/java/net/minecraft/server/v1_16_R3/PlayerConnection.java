// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.SPlayer;
import standin.nms.NConnection;

public class PlayerConnection extends NConnection {
    public final NetworkManager networkManager;

    public PlayerConnection(SPlayer player) {
        super(player);
        networkManager = new NetworkManager(player.channel);
    }
}
