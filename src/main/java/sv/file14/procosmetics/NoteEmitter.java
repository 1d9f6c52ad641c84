/*
 * Plays one note of a song to a player at a location, picking the sound from the note's
 * instrument. Instruments that NoteIndex marks as custom take their sound from the song's layer at
 * instrument minus NoteIndex.getBase(). playNoteAt uses the pitch it is given. playNoteStereo
 * works the pitch out itself through PitchTable, either shifted into range by octaves or taken
 * directly.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class NoteEmitter
{
	@Deprecated
	public void playNoteAt(Player player, Location pos, Song song, Track track, Note note, SoundType category, float vol, float pitch)
	{
		final int useFlag = Note.getMirrorFlag();
		
		if (NoteIndex.isCustom(note.getInstrument()))
		{
			final Layer layer = song.getLayers()[note.getInstrument() - NoteIndex.getBase()];
			if (layer.getAltSound() != null)
			{
				SoundPlayer.play(player, pos, layer.getAltSound(), category, vol, pitch, 0.0F);
				if (useFlag != 0) return;
			}
			SoundPlayer.play(player, pos, layer.getSound(), category, vol, pitch, 0.0F);
			
			if (useFlag != 0) return;
		}
		SoundPlayer.play(player, pos, NoteIndex.getSound(note.getInstrument()), category, vol, pitch, 0.0F);
	}
	
	public void playNoteStereo(Player player, Location pos, Song song, Track track, Note note, SoundType category, float vol, boolean wrapPitch)
	{
		final int useFlag = Note.getStereoFlag();
		
		float pitch;
		// With wrapPitch the pitch is moved by whole octaves into the playable span; without it,
		// keys outside that span rely on the key-specific sounds chosen further down.
		if (wrapPitch)
		{
			pitch = PitchTable.getWrappedPitch(note);
			if (useFlag != 0) pitch = PitchTable.getPitch(note);
		}
		else pitch = PitchTable.getPitch(note);
		
		if (NoteIndex.isCustom(note.getInstrument()))
		{
			Layer layer = song.getLayers()[note.getInstrument() - NoteIndex.getBase()];
			
			if (!wrapPitch)
			{
				// Unwrapped custom notes ask NoteIndex for a variant of the layer sound chosen by
				// key and fine tune.
				SoundPlayer.play(player, pos, NoteIndex.getSound(layer.getSound(), note.getKey(), note.getFineTune()), category, vol, pitch, 0.0F);
				if (useFlag == 0) return;
			}
			if (layer.getAltSound() != null)
			{
				SoundPlayer.play(player, pos, layer.getAltSound(), category, vol, pitch, 0.0F);
				if (useFlag != 0) SoundPlayer.play(player, pos, layer.getSound(), category, vol, pitch, 0.0F);
			}
			else
			{
				SoundPlayer.play(player, pos, layer.getSound(), category, vol, pitch, 0.0F);
			}
			
			if (useFlag == 0) return;
		}
		// A built-in instrument whose key falls outside PitchTable's direct range gets a sound
		// variant chosen by key and fine tune instead of the base instrument sound.
		if ((PitchTable.isOutsideRange(note.getKey(), note.getFineTune())) && (!wrapPitch))
		{
			SoundPlayer.play(player, pos, NoteIndex.getSound(note.getInstrument(), note.getKey(), note.getFineTune()), category, vol, pitch, 0.0F);
			
			if (useFlag == 0) return;
		}
		SoundPlayer.play(player, pos, NoteIndex.getSound(note.getInstrument()), category, vol, pitch, 0.0F);
	}
}
