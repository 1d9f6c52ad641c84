package sv.file14.procosmetics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the settings files by name; each is saved from the jar into the data folder when absent.
 */
public class ConfigManager {

    private final Core core;
    private final Map<String, ConfigFile> configs = new HashMap<>();

    public ConfigManager(Core core) {
        this.core = core;
    }

    public ConfigFile getConfig(String name) {
        return configs.computeIfAbsent(name, key -> {
            String fileName = key + ".yml";
            File file = new File(core.getDataFolder(), fileName);
            if (!file.exists()) core.saveResource(fileName, false);
            return new ConfigFile(file);
        });
    }
}
