// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import standin.SWorld;

public class NWorld {
    public final SWorld world;

    protected NWorld(SWorld world) {
        this.world = world;
    }
}
