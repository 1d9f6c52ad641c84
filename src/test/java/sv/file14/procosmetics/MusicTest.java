/*
 * Tests the music cosmetic: songs are read from note block files, and their notes are played as
 * sounds to players near the one who started them. The first test plays a song from the menu and
 * compares the heard sounds with the expected notes; the second feeds a truncated song file at
 * startup. The third reads a file with custom instruments directly and plays its notes through
 * NoteEmitter, so the pitch arithmetic, fine tuning and octave-shifted sounds can be checked
 * number by number.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;

class MusicTest extends StandInTest {

    /** What the player heard, as "sound pitch", the pitch to three decimals. */
    private List<String> heard(String name) {
        // Keeps sound records whose subject is that player, cuts each to sound name and pitch, and
        // rounds the pitch to three decimals so it matches notes().
        return server.records("sound").stream().filter(r -> r.subject == server.player(name))
                .map(r -> r.text.replaceAll("^(\\S+) .* pitch (\\S+) to .*$", "$1 $2"))
                .map(t -> t.split(" ")[0] + String.format(" %.3f", Float.parseFloat(t.split(" ")[1])))
                .collect(Collectors.toList());
    }

    /** Sounds of notes given as instrument and key, like "harp 43": a key of 45 plays at pitch 1. */
    private static List<String> notes(String... notes) {
        // The pitch is 2^((key − 45) / 12): harp 43 gives 2^(−2/12) ≈ 0.891, and bass 39 gives
        // 2^(−6/12) ≈ 0.707.
        return Arrays.stream(notes).map(n -> String.format("block.note_block.%s %.3f", n.split(" ")[0],
                Math.pow(2, (Integer.parseInt(n.split(" ")[1]) - 45) / 12.0))).collect(Collectors.toList());
    }

    @Test
    void aSongFromTheMenuPlaysItsNotesInOrderNearbyUntilItsEndOrUnequip() throws Exception {
        start();
        // Alex at three blocks is in hearing range; Bob at a hundred is not.
        run("join Steve", "join Alex", "Alex move 3 64 0", "join Bob", "Bob move 100 64 0", "Steve /cosmetics");
        click(6);
        click(3);
        // The song starts from a click on the entity id of the first slime in the music menu.
        run("Steve click " + slime(0));
        // Tempo 10: a song tick each second server tick; notes at song ticks 0 and 2 by then.
        run("tick 6");
        assertEquals(notes("harp 43", "bass 39", "harp 43"), heard("Steve"));
        // 67 ticks in total cover the rest of the song's 19 notes.
        run("tick 61");
        List<String> song = notes("harp 43", "bass 39", "harp 43", "harp 44", "harp 46", "harp 46", "bass 34",
                "harp 44", "harp 43", "harp 41", "harp 39", "bass 39", "harp 39", "harp 41", "harp 43", "harp 43",
                "bass 34", "harp 41", "harp 41");
        assertEquals(song, heard("Steve"));
        assertEquals(song, heard("Alex"));
        // Bob hears nothing, so the notes only reach players nearby.
        assertTrue(heard("Bob").isEmpty());
        // The song is 32 ticks long: it ends and unequips at song tick 33.
        assertTrue(steve().hasCosmetic(CosmeticCategoryType.MUSIC));
        run("tick 1");
        assertFalse(steve().hasCosmetic(CosmeticCategoryType.MUSIC));

        // A click on the second slime starts playback again, and within three ticks Steve hears a
        // harp 39.
        run("Steve click " + slime(1), "tick 3");
        assertTrue(heard("Steve").contains(notes("harp 39").get(0)));
        // Clicking slot 1 takes the music off, after which forty ticks bring no sound.
        click(1);
        assertFalse(steve().hasCosmetic(CosmeticCategoryType.MUSIC));
        server.clearRecords();
        run("tick 40");
        assertTrue(heard("Steve").isEmpty());
    }

    @Test
    void songsAreReadFromTheSongsFolderAtStartAndADamagedOneIsReportedAndSkipped() throws Exception {
        File songs = new File(dir.toFile(), "plugins/Cosmetics/songs");
        songs.mkdirs();
        byte[] twinkle = Files.readAllBytes(new File("target/classes/songs/twinkle.nbs").toPath());
        // Dropping the last three bytes damages the copy, so reading it at start fails.
        Files.write(new File(songs, "twinkle.nbs").toPath(), Arrays.copyOf(twinkle, twinkle.length - 3));
        start();
        // The failure is reported once to the console, in red, by file name, and only ode-to-joy
        // is registered.
        assertEquals(Arrays.asList("CONSOLE: " + ChatColor.RED + "twinkle.nbs"), texts("message"));
        assertEquals(Arrays.asList("ode-to-joy"), CosmeticCategoryType.MUSIC.getTypes().stream()
                .map(AbstractCosmeticType::getVariableName).collect(Collectors.toList()));
        assertTrue(new File(songs, "ode-to-joy.nbs").isFile());
    }

    @Test
    void songReaderReadsCustomInstrumentsOfANewerVersionAndTheyPlayTheirSounds() throws Exception {
        // The test file declares tempo 20 and length 3. Layer 0 uses a custom sound with no
        // alternative, and layer 1 falls back to the pling sound.
        Song song = SongReader.load(new File("src/test/resources/songs/custom.nbs"));
        assertEquals(20F, song.getTempo());
        assertEquals(3, song.getLength());
        assertEquals("custom/boom", song.getLayers()[0].getSound());
        assertNull(song.getLayers()[0].getAltSound());
        assertEquals("block.note_block.pling", song.getLayers()[1].getAltSound());
        List<Track> tracks = new ArrayList<>(song.getTracks());
        assertEquals(Arrays.asList("Lead", 50, 100, "Low", 100, 80), Arrays.asList(tracks.get(0).getName(),
                (int) tracks.get(0).getVolume(), tracks.get(0).getPan(), tracks.get(1).getName(),
                (int) tracks.get(1).getVolume(), tracks.get(1).getPan()));
        Note boom = tracks.get(0).getNote(0);
        assertEquals(Arrays.asList(16, 45, 80), Arrays.asList((int) boom.getInstrument(), (int) boom.getKey(),
                (int) boom.getVelocity()));
        assertEquals(-50, tracks.get(1).getNote(1).getFineTune());

        start();
        run("join Steve");
        NoteEmitter emitter = new NoteEmitter();
        // Every tick from 0 up to and including the length is played, with each track's note at
        // that tick if it has one.
        for (int tick = 0; tick <= song.getLength(); tick++) {
            for (Track track : tracks) {
                if (track.getNote(tick) != null) emitter.playNoteStereo(server.player("Steve"),
                        server.player("Steve").getLocation(), song, track, track.getNote(tick), SoundType.RECORDS, 1F, true);
            }
        }
        // The harp note's fine tune of −50 is half a semitone down: 2^(−0.5/12) ≈ 0.972.
        assertEquals(Arrays.asList("custom/boom 1.000", "block.note_block.harp 0.972", "block.note_block.pling 2.000"),
                heard("Steve"));
        // Half a semitone below the note block's lowest key: the sound an octave pair lower, near its top.
        server.clearRecords();
        emitter.playNoteStereo(server.player("Steve"), server.player("Steve").getLocation(), song, tracks.get(0),
                new Note((byte) 0, (byte) 33, (byte) 100, 100, (short) -50), SoundType.RECORDS, 1F, false);
        // Key 33 with −50 lies 12.5 semitones below 45. With the harp_-1 sound, 24 semitones are
        // added back: 2^(11.5/12) ≈ 1.943.
        assertEquals(Arrays.asList("block.note_block.harp_-1 1.943"), heard("Steve"));
    }
}
