// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.network.protocol.game;

import standin.nms.NPacket;

public class PacketPlayOutEntityDestroy extends NPacket {
    public PacketPlayOutEntityDestroy(int id) {
        super(null, id);
    }
}
