// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NPacket;

public class PacketPlayOutEntityHeadRotation extends NPacket {
    public PacketPlayOutEntityHeadRotation(Entity entity, byte yaw) {
        super("head " + yaw, entity.getId());
    }
}
