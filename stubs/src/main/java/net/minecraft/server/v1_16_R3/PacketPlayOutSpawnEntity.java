// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NPacket;

public class PacketPlayOutSpawnEntity extends NPacket {
    public PacketPlayOutSpawnEntity(Entity entity) {
        super(entity.toString(), entity.getId());
    }
}
