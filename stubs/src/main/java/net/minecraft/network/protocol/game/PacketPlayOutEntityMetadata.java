// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.syncher.DataWatcher;

import standin.nms.NPacket;

public class PacketPlayOutEntityMetadata extends NPacket {
    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        super(watcher.toString(), id);
    }
}
