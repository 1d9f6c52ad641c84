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
		int instrumentCount = 10;
		HashMap tracks = new HashMap();
		
		boolean hasPan = false;
		
		try
		{
			int useFlag;
			
			DataInputStream stream = new DataInputStream(src);
			
			short nbsFlag = readShort(stream);
			
			// A leading zero marks the newer header with version and instrument count
			if (nbsFlag == 0)
			{
				version = stream.readByte();
				
				instrumentCount = stream.readByte();
				if (version >= 3) nbsFlag = readShort(stream);
			}
			int opalAdjust = NoteIndex.getBase() - instrumentCount;
			
			short noteLength = readShort(stream);
			
			String name = readString(stream);
			String author = readString(stream);
			String ogAuthor = readString(stream);
			String description = readString(stream);
			
			float tempo = (float)readShort(stream) / 100.0F;
			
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
			short stringLength = -1;
			do
			{
				useFlag = readShort(stream);
				if ((useFlag == 0) && (indexTable != null)) break;
				stringLength += useFlag;
				
				short instrumentId = -1;
				do
				{
					useFlag = readShort(stream);
					if ((useFlag == 0) && (indexTable != null)) break;
					instrumentId += useFlag;
					
					byte key = stream.readByte();
					if ((opalAdjust > 0) && (key >= instrumentCount)) key = (byte)(key + opalAdjust);
					byte octave = stream.readByte();
					
					byte px = 100;
					int pn = 100;
					short fine = 0;
					if (version >= 4)
					{
						px = stream.readByte();
						pn = 200 - stream.readUnsignedByte();
						fine = readShort(stream);
					}
					if (pn != 100) hasPan = true;
					addNote(instrumentId, stringLength, new Note(key, octave, px, pn, fine), tracks);
					
				} while (indexTable != null);
			} while (indexTable != null);
			
			if ((version > 0) && (version < 3)) nbsFlag = stringLength;
			for (int j = 0; j < noteLength; j++)
			{
				Track t = (Track)tracks.get(Integer.valueOf(j));
				
				String trackName = readString(stream);
				if (indexTable != null) if (version >= 4) stream.readByte();
				byte vol = stream.readByte();
				int pan = 100;
				
				if (version >= 2) pan = 200 - stream.readUnsignedByte();
				if (pan != 100) hasPan = true;
				if (t != null)
				{
					t.setName(trackName);
					t.setVolume(vol);
					t.setPan(pan);
				}
			}
			int layerTotal = stream.readByte();
			
			Layer[] layers = new Layer[layerTotal];
			for (int i = 0; i < layerTotal; i++)
			{
				layers[i] = new Layer((byte)i, readString(stream), readString(stream));
				stream.readByte();
				
				stream.readByte();
				if (indexTable == null) break;
			}
			// Fewer built-in instruments than expected: prepend padding layers
			if (opalAdjust < 0)
			{
				ArrayList l = SoundPlayer.getPaddingLayers(instrumentCount);
				l.addAll(Arrays.asList(layers));
				layers = (Layer[])l.toArray(layers);
			}
			else instrumentCount += opalAdjust;
			return new Song(tempo, tracks, noteLength, nbsFlag, name, author, ogAuthor, description, source, instrumentCount, layers, hasPan);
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
	
	private static void addNote(int instrumentId, int stringLength, Note n, HashMap trackz)
	{
		Track t = (Track)trackz.get(Integer.valueOf(instrumentId));
		if (t == null)
		{
			t = new Track();
			trackz.put(Integer.valueOf(instrumentId), t);
		}
		t.putNote(stringLength, n);
	}
	
	// Little-endian 16-bit value
	private static short readShort(DataInputStream s)
			throws IOException
	{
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
		int t = readInt(s);
		String[] indexTable = NoteIndex.getTable();
		
		StringBuilder sb = new StringBuilder();
		while (t > 0)
		{
			char input = (char)s.readByte();
			if (input == '\r') input = ' ';
			sb.append(input);
			t--;
			if (indexTable == null) break;
		}
		return sb.toString();
	}
}
