// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

/** A client's click on an entity, by the entity's id. */
public class PacketPlayInUseEntity {
    private final int a;

    public PacketPlayInUseEntity(int entityId) {
        this.a = entityId;
    }

    @Override
    public String toString() {
        return "PacketPlayInUseEntity{id=" + a + "}";
    }
}
