// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> map;

    public PluginDescriptionFile(Map<String, Object> map) {
        this.map = map;
    }

    public String getName() {
        return String.valueOf(map.get("name"));
    }

    public String getMain() {
        return String.valueOf(map.get("main"));
    }

    public String getVersion() {
        // A missing version gives 1.0 here, while Bukkit refuses to load a plugin.yml without one.
        return String.valueOf(map.getOrDefault("version", "1.0"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = map.get("commands");
        return commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>) commands;
    }

    public List<String> getDepend() {
        return list("depend");
    }

    public List<String> getSoftDepend() {
        return list("softdepend");
    }

    @SuppressWarnings("unchecked")
    private List<String> list(String key) {
        Object list = map.get(key);
        return list == null ? new ArrayList<>() : (List<String>) list;
    }
}
