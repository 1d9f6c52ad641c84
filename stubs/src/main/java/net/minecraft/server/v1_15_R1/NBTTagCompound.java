// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_15_R1;

import standin.nms.NNbt;

public class NBTTagCompound extends NNbt {
}
