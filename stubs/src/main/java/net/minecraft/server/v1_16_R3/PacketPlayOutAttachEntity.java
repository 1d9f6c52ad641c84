// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NPacket;

public class PacketPlayOutAttachEntity extends NPacket {
    public PacketPlayOutAttachEntity(Entity entity, Entity holder) {
        super("leashed to " + (holder == null ? -1 : holder.getId()), entity.getId());
    }
}
