// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

/** An NBT compound of string values. */
public class NNbt {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
