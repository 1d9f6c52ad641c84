// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's data values, as its metadata packet carries them. */
public class NDataWatcher {
    public final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }
}
