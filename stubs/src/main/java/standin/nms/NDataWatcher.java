// Stand-in for the Minecraft server internals, not the real server: what the version classes share.
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Entity;

import standin.SEntity;

/** An entity's data values, as its metadata packet carries them, with what was set on its Bukkit view. */
public class NDataWatcher {
    public final Map<String, Object> values = new LinkedHashMap<>();
    Entity view;

    @Override
    public String toString() {
        Map<String, Object> all = new LinkedHashMap<>(values);
        if (view != null) {
            SEntity entity = SEntity.of(view);
            if (entity.getCustomName() != null) {
                all.put("name", entity.getCustomName());
            }
            all.putAll(entity.properties);
        }
        return all.toString();
    }
}
