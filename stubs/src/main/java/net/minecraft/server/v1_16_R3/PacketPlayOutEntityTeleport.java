// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NPacket;

public class PacketPlayOutEntityTeleport extends NPacket {
    public PacketPlayOutEntityTeleport(Entity entity) {
        super("at " + entity.getLocation(), entity.getId());
    }
}
