package sv.file14.procosmetics;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.SoundCategory;
import org.bukkit.entity.Player;

/**
 * Plays a sound by its name to one player.
 */
public class SoundPlayer {

    /**
     * Stand-ins for the vanilla instruments a song file knows beyond these (from the known count up
     * to the file's): they play the first vanilla sound.
     */
    public static ArrayList getPaddingLayers(int instrumentCount) {
        ArrayList layers = new ArrayList();
        for (int i = NoteIndex.getBase(); i < instrumentCount; i++) {
            layers.add(new Layer((byte) i, "", NoteIndex.getTable()[0]));
        }
        return layers;
    }

    public static void play(Player player, Location location, String sound, SoundType type, float volume, float pitch,
            float offset) {
        if (VersionCheck.isSupported(ConfigKey.SOUND_CATEGORY)) {
            player.playSound(location, sound, SoundCategory.valueOf(type.name()), volume, pitch);
        } else {
            player.playSound(location, sound, volume, pitch);
        }
    }
}
