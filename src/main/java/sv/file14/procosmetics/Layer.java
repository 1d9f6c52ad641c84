package sv.file14.procosmetics;

/**
 * A custom instrument of a song: the sound named after its sound file (less ".ogg"), and the
 * vanilla note sound of that name when there is one.
 */
public class Layer {

    private final String sound;
    private String altSound;

    public Layer(byte index, String name, String soundFile) {
        this.sound = soundFile.endsWith(".ogg") ? soundFile.substring(0, soundFile.length() - 4) : soundFile;
        for (String vanilla : NoteIndex.getTable()) {
            if (vanilla.endsWith("." + sound)) altSound = vanilla;
        }
    }

    public String getSound() {
        return sound;
    }

    public String getAltSound() {
        return altSound;
    }

    // Guard store left by the obfuscation: ItemHelper reads it as null.
    public static String[] getNames() {
        return null;
    }
}
