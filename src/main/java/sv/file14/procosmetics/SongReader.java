/*
 * Reads a song from a little-endian binary file into a Song: a header, then notes stored as tick
 * and track jumps, then per-track metadata, then custom instrument layers. Several header fields
 * are read only to move past them. The header version decides which optional fields exist.
 * Instrument numbers are adjusted so custom instruments sit after NoteIndex's built-in set. A
 * truncated file sends a red console message naming the file and gives null; other I/O errors are
 * printed and also give null.
 */
package sv.file14.procosmetics;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class SongReader
{
	private static final String errorPrefix = "".intern();

	public static Song load(File source)
	{
		try (FileInputStream in = new FileInputStream(source))
		{
			return parse(in, source);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static Song parse(InputStream src, File source)
	{
		final String[] indexTable = NoteIndex.getTable();
		
		int version = 0;
		// Count assumed for files with the older header, which has no instrument count field.
		int instrumentCount = 10;
		HashMap tracks = new HashMap();
		
		boolean hasPan = false;
		
		try
		{
			int jump;
			
			DataInputStream stream = new DataInputStream(src);
			
			short length = readShort(stream);
			
			// A leading zero marks the newer header with version and instrument count
			if (length == 0)
			{
				// Later reads depend on the version byte: 2 adds layer pan, 3 adds the real length
				// here, and 4 adds note velocity, pan and pitch plus extra skipped header and
				// layer bytes.
				version = stream.readByte();
				
				instrumentCount = stream.readByte();
				if (version >= 3) length = readShort(stream);
			}
			// Positive when the file knows fewer built-in instruments than NoteIndex, negative
			// when it knows more.
			int instrumentShift = NoteIndex.getBase() - instrumentCount;
			
			short layerCount = readShort(stream);
			
			String name = readString(stream);
			String author = readString(stream);
			String originalAuthor = readString(stream);
			String description = readString(stream);
			
			// Stored in hundredths, so 1000 gives 10.0.
			float tempo = readShort(stream) / 100.0F;
			
			stream.readBoolean();
			stream.readByte();
			stream.readByte();
			
			readInt(stream);
			readInt(stream);
			readInt(stream);
			readInt(stream);
			readInt(stream);
			
			readString(stream);
			
			if (version >= 4)
			{
				stream.readByte();
				stream.readByte();
				readShort(stream);
			}
			// Notes are stored as jumps; a zero jump ends the current level
			short tick = -1;
			do
			{
				jump = readShort(stream);
				if ((jump == 0) && (indexTable != null)) break;
				// tick starts at -1, so a first jump of 1 places notes at tick 0.
				tick += jump;
				
				short trackIndex = -1;
				do
				{
					jump = readShort(stream);
					if ((jump == 0) && (indexTable != null)) break;
					trackIndex += jump;
					
					byte instrument = stream.readByte();
					// Custom instruments move up past the built-in set: with 10 in the file and a
					// base of 16, instrument 10 becomes 16.
					if ((instrumentShift > 0) && (instrument >= instrumentCount)) instrument = (byte)(instrument + instrumentShift);
					byte key = stream.readByte();
					
					byte velocity = 100;
					int pan = 100;
					short pitch = 0;
					if (version >= 4)
					{
						velocity = stream.readByte();
						// Stored pan is flipped around 100: 100 stays centred and 0 becomes 200.
						pan = 200 - stream.readUnsignedByte();
						pitch = readShort(stream);
					}
					if (pan != 100) hasPan = true;
					addNote(trackIndex, tick, new Note(instrument, key, velocity, pan, pitch), tracks);
					
				} while (indexTable != null);
			} while (indexTable != null);
			
			// Versions 1 and 2 store no song length, so the last tick read is used.
			if ((version > 0) && (version < 3)) length = tick;
			for (int j = 0; j < layerCount; j++)
			{
				Track track = (Track)tracks.get(Integer.valueOf(j));
				
				String trackName = readString(stream);
				if (indexTable != null) if (version >= 4) stream.readByte();
				byte volume = stream.readByte();
				int pan = 100;
				
				if (version >= 2) pan = 200 - stream.readUnsignedByte();
				if (pan != 100) hasPan = true;
				// Layers that held no notes have no Track, so their name, volume and pan are read
				// only to keep the stream aligned.
				if (track != null)
				{
					track.setName(trackName);
					track.setVolume(volume);
					track.setPan(pan);
				}
			}
			int layerTotal = stream.readByte();
			
			Layer[] layers = new Layer[layerTotal];
			for (int i = 0; i < layerTotal; i++)
			{
				// Each custom layer is numbered by its position, and the two bytes after its
				// strings are skipped.
				layers[i] = new Layer((byte)i, readString(stream), readString(stream));
				stream.readByte();
				
				stream.readByte();
				if (indexTable == null) break;
			}
			// Fewer built-in instruments than expected: prepend padding layers
			if (instrumentShift < 0)
			{
				// Built-in instruments that the file counts beyond NoteIndex's set are not
				// remapped, so padding layers from SoundPlayer go in front of the custom ones.
				ArrayList padded = SoundPlayer.getPaddingLayers(instrumentCount);
				padded.addAll(Arrays.asList(layers));
				layers = (Layer[])padded.toArray(layers);
			}
			else instrumentCount += instrumentShift;
			return new Song(tempo, tracks, layerCount, length, name, author, originalAuthor, description, source, instrumentCount, layers, hasPan);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (EOFException e)
		{
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + errorPrefix + (source == null ? "" : source.getName()));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static void addNote(int trackIndex, int tick, Note n, HashMap tracks)
	{
		// Tracks are created on first use and keyed by track index; a second note at the same tick
		// of one track replaces the first.
		Track track = (Track)tracks.get(Integer.valueOf(trackIndex));
		if (track == null)
		{
			track = new Track();
			tracks.put(Integer.valueOf(trackIndex), track);
		}
		track.putNote(tick, n);
	}
	
	// Little-endian 16-bit value
	private static short readShort(DataInputStream s)
			throws IOException
	{
		// Low byte first: bytes 0x10 0x27 give 10000, and the cast wraps values above 32767 to
		// negatives.
		return (short)(s.readUnsignedByte() + (s.readUnsignedByte() << 8));
	}
	
	// Little-endian 32-bit value
	private static int readInt(DataInputStream s)
			throws IOException
	{
		return s.readUnsignedByte() + (s.readUnsignedByte() << 8) + (s.readUnsignedByte() << 16) + (s.readUnsignedByte() << 24);
	}
	
	private static String readString(DataInputStream s)
			throws IOException
	{
		// Length-prefixed, one byte per character; carriage returns become spaces.
		int length = readInt(s);
		String[] indexTable = NoteIndex.getTable();
		
		StringBuilder sb = new StringBuilder();
		while (length > 0)
		{
			char input = (char)s.readByte();
			if (input == '\r') input = ' ';
			sb.append(input);
			length--;
			if (indexTable == null) break;
		}
		return sb.toString();
	}
}
