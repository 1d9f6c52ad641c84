/*
 * Loads one YAML file once, at construction, so later edits on disk are not seen by this object.
 * Every getter passes straight to the loaded configuration except getString, so missing numbers,
 * booleans, lists and sections come back as the library's own results.
 */
package sv.file14.procosmetics;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One settings file of the data folder. An absent string reads as "missing-string"; '&' colour codes
 * are translated.
 */
public class ConfigFile {

    private final YamlConfiguration config;

    public ConfigFile(File file) {
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public String getString(String path) {
        String value = config.getString(path);
        // Only single strings get the marker and the colour translation. Entries from
        // getStringList come back as stored.
        return value == null ? "missing-string" : ChatColor.translateAlternateColorCodes('&', value);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public List<String> getStringList(String path) {
        return config.getStringList(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return config.getConfigurationSection(path);
    }
}
