/*
 * Plays a song cosmetic. On equip, a task runs every server tick, and each run turns the elapsed
 * server ticks into song ticks at the song's tempo. It then plays every due note of every track to
 * the players near the wearer. serverTicks and songTick persist between runs, so a fast tempo
 * plays several song ticks in one run and a slow one skips runs. Stepping past the song's length
 * unequips it through the user.
 */
package sv.file14.procosmetics.cosmetic.music;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.Note;
import sv.file14.procosmetics.NoteEmitter;
import sv.file14.procosmetics.RandomUtil;
import sv.file14.procosmetics.Song;
import sv.file14.procosmetics.SoundType;
import sv.file14.procosmetics.Track;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * Plays the song at the player to the players within hearing, at its tempo, and unequips at its end.
 */
public class MusicCosmetic extends AbstractCosmetic {

    private static final double HEARING_DISTANCE = 16.0;

    private final NoteEmitter emitter = new NoteEmitter();
    private final Song song;
    private int serverTicks;
    private int songTick;

    public MusicCosmetic(Core core, User user, AbstractMusicType type) {
        super(core, user, type, CosmeticCategoryType.MUSIC);
        this.song = type.getSong();
    }

    @Override
    protected void onEquip() {
        runTaskTimer(core, 0L, 1L);
    }

    /**
     * Plays the song ticks that are due: the song runs at its tempo, the server at 20 ticks a second.
     */
    @Override
    public void run() {
        // serverTicks is read before it increments. At tempo 10, runs give due 0, 0.5 and 1.0, so
        // song tick 1 plays on the third run. At tempo 40, the second run gives due 2 and plays
        // ticks 1 and 2 together.
        float due = serverTicks++ * song.getTempo() / 20F;
        for (; songTick <= due; songTick++) {
            // Song ticks 0 through getLength all play, and the return ends the run once the next
            // tick would pass the end.
            if (songTick > song.getLength()) {
                user.unequipCosmetic(CosmeticCategoryType.MUSIC, false);
                return;
            }
            // The location is read again for each song tick, so the sound follows the player as
            // they move.
            Location location = player.getLocation();
            for (Track track : song.getTracks()) {
                Note note = track.getNote(songTick);
                if (note == null) continue;
                for (Player listener : RandomUtil.getNearbyPlayers(location, HEARING_DISTANCE)) {
                    // Track volume times note velocity over 10000, so a volume of 100 and a
                    // velocity of 100 give 1.0.
                    emitter.playNoteStereo(listener, location, song, track, note, SoundType.RECORDS,
                            track.getVolume() * note.getVelocity() / 10000F, true);
                }
            }
        }
    }

    @Override
    protected void onUnequip() {
    }
}
