package sv.file14.procosmetics;

/**
 * The vanilla note-block instruments, by their Note Block Studio number, and their sounds. Songs
 * number their custom instruments after these.
 */
public class NoteIndex {

    private static final String[] TABLE = {"block.note_block.harp", "block.note_block.bass",
            "block.note_block.basedrum", "block.note_block.snare", "block.note_block.hat", "block.note_block.guitar",
            "block.note_block.flute", "block.note_block.bell", "block.note_block.chime",
            "block.note_block.xylophone", "block.note_block.iron_xylophone", "block.note_block.cow_bell",
            "block.note_block.didgeridoo", "block.note_block.bit", "block.note_block.banjo", "block.note_block.pling"};

    public static String[] getTable() {
        return TABLE;
    }

    public static int getBase() {
        return TABLE.length;
    }

    /**
     * Whether the instrument is a custom one of the song.
     */
    public static boolean isCustom(byte instrument) {
        return instrument >= getBase();
    }

    /**
     * The instrument's sound as the running server names it (before 1.13 "block.note.harp", on 1.8
     * "note.harp").
     */
    public static String getSound(byte instrument) {
        String sound = TABLE[instrument];
        if (VersionCheck.isSupported(ConfigKey.FLATTENING)) return sound;
        sound = sound.replace("block.note_block.", VersionCheck.isSupported(ConfigKey.NEW_SOUNDS) ? "block.note." : "note.");
        return VersionCheck.isSupported(ConfigKey.NEW_SOUNDS) ? sound : sound.replace("basedrum", "bd");
    }

    /**
     * The sound for a key outside the note block's two octaves (33 to 57): the sound of a resource
     * pack that shifts it by two octaves per step, named with "_-1", "_1" and so on.
     */
    public static String getSound(String sound, byte key, short pitch) {
        int shift = Math.floorDiv(PitchTable.getKey(key, pitch) - 33, 24);
        return shift == 0 ? sound : sound + "_" + shift;
    }

    public static String getSound(byte instrument, byte key, short pitch) {
        return getSound(getSound(instrument), key, pitch);
    }
}
