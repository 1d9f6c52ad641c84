// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.Entity;

import standin.SPlayer;

public class EntityPlayer extends Entity {
    public final PlayerConnection b;

    public EntityPlayer(SPlayer player) {
        super(player.id);
        b = new PlayerConnection(player);
    }
}
