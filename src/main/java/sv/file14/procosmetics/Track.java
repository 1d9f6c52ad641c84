/*
 * Holds one song track's notes keyed by tick, along with its name, volume and pan; these start as
 * volume 100, pan 100 and an empty name.
 */
package sv.file14.procosmetics;

import java.util.HashMap;

public class Track
{
	private HashMap notes = new HashMap();
	private byte volume = 100;
	private int pan = 100;
	private String name = "";
	
	public HashMap getNotes()
	{
		// Returns the map itself, so changes made by callers affect this track.
		return this.notes;
	}
	public void setNotes(HashMap notes)
	{
		this.notes = notes;
	}
	
	public String getName()
	{
		return this.name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	
	
	public Note getNote(int at)
	{
		// Gives null when the track has no note at that tick.
		return (Note)this.notes.get(Integer.valueOf(at));
	}
	
	public void putNote(int at, Note n)
	{
		this.notes.put(Integer.valueOf(at), n);
	}
	
	
	public byte getVolume()
	{
		return this.volume;
	}

	
	public void setVolume(byte volume)
	{
		this.volume = volume;
	}
	
	
	public int getPan()
	{
		return this.pan;
	}

	
	public void setPan(int pan)
	{
		this.pan = pan;
	}
}
