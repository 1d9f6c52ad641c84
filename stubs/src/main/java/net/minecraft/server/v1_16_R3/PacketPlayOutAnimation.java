// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import standin.nms.NPacket;

public class PacketPlayOutAnimation extends NPacket {
    public PacketPlayOutAnimation(Entity entity, int animation) {
        super("animation " + animation, entity.getId());
    }
}
