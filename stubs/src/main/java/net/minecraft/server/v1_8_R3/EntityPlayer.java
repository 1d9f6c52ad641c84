// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import standin.SPlayer;

public class EntityPlayer extends Entity {
    public final PlayerConnection playerConnection;

    public EntityPlayer(SPlayer player) {
        super(player.id);
        playerConnection = new PlayerConnection(player);
    }
}
