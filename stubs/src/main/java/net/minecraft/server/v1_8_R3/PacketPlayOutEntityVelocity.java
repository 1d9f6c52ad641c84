// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import standin.nms.NPacket;

public class PacketPlayOutEntityVelocity extends NPacket {
    public PacketPlayOutEntityVelocity(Entity entity) {
        super("velocity " + entity.motX + "," + entity.motY + "," + entity.motZ, entity.getId());
    }
}
