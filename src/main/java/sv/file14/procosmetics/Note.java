package sv.file14.procosmetics;

/**
 * One note of a song: its instrument, its key (0 to 87, where 45 is F#4, the note block's middle),
 * its velocity (0 to 100) and its fine pitch in cents.
 */
public class Note {

    private final byte instrument;
    private final byte key;
    private final byte velocity;
    private final short pitch;

    public Note(byte instrument, byte key, byte velocity, int pan, short pitch) {
        this.instrument = instrument;
        this.key = key;
        this.velocity = velocity;
        this.pitch = pitch;
    }

    public byte getInstrument() {
        return instrument;
    }

    public byte getKey() {
        return key;
    }

    public short getFineTune() {
        return pitch;
    }

    public byte getVelocity() {
        return velocity;
    }

    /**
     * Read by NoteEmitter only to pick a branch: not 0, so a note plays one sound.
     */
    public static int getMirrorFlag() {
        return 1;
    }

    /**
     * Read by NoteEmitter only to pick a branch: 0, so a note plays one sound at its wrapped pitch.
     */
    public static int getStereoFlag() {
        return 0;
    }
}
