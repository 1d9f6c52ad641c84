// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

/** A packet for one or more entities, printed as its name, the entity ids and what it carries. */
public abstract class NPacket {
    public final int[] entityIds;
    public final String detail;

    protected NPacket(String detail, int... entityIds) {
        this.entityIds = entityIds.clone();
        this.detail = detail;
    }

    @Override
    public String toString() {
        StringBuilder ids = new StringBuilder();
        for (int id : entityIds) {
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        return getClass().getSimpleName() + "{id=" + ids + (detail == null ? "" : ", " + detail) + "}";
    }
}
