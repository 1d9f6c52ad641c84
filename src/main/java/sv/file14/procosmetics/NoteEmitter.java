package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class NoteEmitter
{
	@Deprecated
	public void playNoteAt(Player player, Location pos, Song song, Track track, Note note, SoundType translatedInstrument, float vol, float pitch)
	{
		final int useFlag = Note.getMirrorFlag();
		
		if (NoteIndex.isValid(note.getIndex()))
		{
			final Layer layer = song.getLayers()[note.getIndex() - NoteIndex.getBase()];
			if (layer.getAltSound() != null)
			{
				SoundPlayer.play(player, pos, layer.getAltSound(), translatedInstrument, vol, pitch, 0.0F);
				if (useFlag != 0) return;
			}
			SoundPlayer.play(player, pos, layer.getSound(), translatedInstrument, vol, pitch, 0.0F);
			
			if (useFlag != 0) return;
		}
		SoundPlayer.play(player, pos, NoteIndex.getIndex(note.getIndex()), translatedInstrument, vol, pitch, 0.0F);
	}
	
	public void playNoteStereo(Player player, Location pos, Song song, Track track, Note note, SoundType translatedInstrument, float vol, boolean volumeAdjusted)
	{
		final int useFlag = Note.getStereoFlag();
		
		float pitch;
		if (volumeAdjusted)
		{
			pitch = PitchTable.getWrappedPitch(note);
			if (useFlag != 0) pitch = PitchTable.getPitch(note);
		}
		else pitch = PitchTable.getPitch(note);
		
		if (NoteIndex.isValid(note.getIndex()))
		{
			Layer layer = song.getLayers()[note.getIndex() - NoteIndex.getBase()];
			
			if (!volumeAdjusted)
			{
				SoundPlayer.play(player, pos, NoteIndex.getIndex(layer.getSound(), note.getOctave(), note.getFineTune()), translatedInstrument, vol, pitch, 0.0F);
				if (useFlag == 0) return;
			}
			if (layer.getAltSound() != null)
			{
				SoundPlayer.play(player, pos, layer.getAltSound(), translatedInstrument, vol, pitch, 0.0F);
				if (useFlag != 0) SoundPlayer.play(player, pos, layer.getSound(), translatedInstrument, vol, pitch, 0.0F);
			}
			else
			{
				SoundPlayer.play(player, pos, layer.getSound(), translatedInstrument, vol, pitch, 0.0F);
			}
			
			if (useFlag == 0) return;
		}
		if ((PitchTable.isOutsideRange(note.getOctave(), note.getFineTune())) && (!volumeAdjusted))
		{
			SoundPlayer.play(player, pos, NoteIndex.getIndex(note.getIndex(), note.getOctave(), note.getFineTune()), translatedInstrument, vol, pitch, 0.0F);
			
			if (useFlag == 0) return;
		}
		SoundPlayer.play(player, pos, NoteIndex.getIndex(note.getIndex()), translatedInstrument, vol, pitch, 0.0F);
	}
}
