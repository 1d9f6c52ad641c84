package sv.file14.procosmetics;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

/**
 * A song read from a Note Block Studio file: its tracks (the file's layers, each a map of tick to
 * note), its tempo in ticks a second, its length in ticks and its custom instruments.
 */
public class Song {

    private final float tempo;
    private final HashMap tracks;
    private final short length;
    private final Layer[] layers;

    public Song(float tempo, HashMap tracks, short layerCount, short length, String name, String author,
            String originalAuthor, String description, File source, int instrumentCount, Layer[] customInstruments,
            boolean hasPan) {
        this.tempo = tempo;
        this.tracks = tracks;
        this.length = length;
        this.layers = customInstruments;
    }

    public float getTempo() {
        return tempo;
    }

    public Collection<Track> getTracks() {
        return tracks.values();
    }

    public short getLength() {
        return length;
    }

    /**
     * The custom instruments, by their number less the count of vanilla instruments.
     */
    public Layer[] getLayers() {
        return layers;
    }
}
