// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

import standin.nms.NPacket;

public class PacketPlayOutSpawnEntity extends NPacket {
    public PacketPlayOutSpawnEntity(Entity entity) {
        super(entity.toString(), entity.getId());
    }
}
