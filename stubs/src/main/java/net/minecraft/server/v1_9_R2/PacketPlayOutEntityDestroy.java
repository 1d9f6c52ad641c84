// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_9_R2;

import standin.nms.NPacket;

public class PacketPlayOutEntityDestroy extends NPacket {
    public PacketPlayOutEntityDestroy(int... ids) {
        super(null, ids);
    }
}
