// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import standin.nms.NPacket;

public class PacketPlayOutEntityEquipment extends NPacket {
    public PacketPlayOutEntityEquipment(int id, List<Pair<EnumItemSlot, ItemStack>> items) {
        super(items.toString(), id);
    }
}
