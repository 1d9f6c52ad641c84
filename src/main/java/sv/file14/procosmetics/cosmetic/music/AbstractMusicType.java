/*
 * Builds the music types from the songs folder. init runs in two passes: it first copies bundled
 * songs named in the settings into the folder, then scans the folder and makes a type for each
 * readable file with a settings entry. register adds each type to the static TYPES list, and
 * getTypes returns that same list.
 */
package sv.file14.procosmetics.cosmetic.music;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import sv.file14.procosmetics.ConfigFile;
import sv.file14.procosmetics.Song;
import sv.file14.procosmetics.SongReader;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;

public class AbstractMusicType extends AbstractCosmeticType {

    private static final List<AbstractMusicType> TYPES = new ArrayList<>();

    private final Song song;

    /**
     * Saves the shipped songs that are absent into the songs folder, then registers each song file
     * there that SongReader reads and the settings give an item (the file name less ".nbs").
     */
    public static void init() {
        // Clearing the list first means another call to init rebuilds the list instead of adding
        // duplicates to it.
        TYPES.clear();
        ConfigFile config = core.getConfigManager().getConfig("music");
        // Only the top-level keys count. They name the songs to copy in the first loop and filter
        // which files register in the second.
        Set<String> names = config.getConfigurationSection("music.cosmetics").getKeys(false);
        File folder = new File(core.getDataFolder(), "songs");
        for (String name : names) {
            String path = "songs/" + name + ".nbs";
            boolean shipped = core.getClass().getClassLoader().getResource(path) != null;
            // Copies only when the jar holds the song and no file of that name exists yet, so a
            // file already in the folder is kept as it is.
            if (shipped && !new File(folder, name + ".nbs").exists()) core.saveResource(path, false);
        }
        // Creates the folder before listing it, since listFiles returns null for a directory that
        // does not exist.
        folder.mkdirs();
        File[] files = folder.listFiles((dir, fileName) -> fileName.endsWith(".nbs"));
        // Sorting the files makes the registration order, and so the order of getTypes, follow the
        // file paths rather than the file system's listing order.
        Arrays.sort(files);
        for (File file : files) {
            // Cuts the four characters of ".nbs", so "rock.nbs" gives "rock".
            String name = file.getName().substring(0, file.getName().length() - 4);
            Song song = SongReader.load(file);
            // A file that fails to load (null) or has no settings entry is skipped.
            if (song != null && names.contains(name)) new AbstractMusicType(name, song);
        }
    }

    public AbstractMusicType(String variableName, Song song) {
        super(variableName, "music", MusicCosmetic.class);
        this.song = song;
    }

    @Override
    protected void register() {
        TYPES.add(this);
    }

    public Song getSong() {
        return song;
    }

    public static List<AbstractMusicType> getTypes() {
        return TYPES;
    }
}
