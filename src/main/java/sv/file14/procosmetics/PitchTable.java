/*
 * Turns a note's key and fine tune into a playback pitch multiplier through a precomputed table.
 * getPitch reduces the key to a position inside one 24-key span, while getWrappedPitch shifts by
 * whole octaves. Both end on an index into the same table.
 */
package sv.file14.procosmetics;

public class PitchTable
{
	private static final float[] pitchTable = new float[2401];
	
	// Pitch multipliers for -1200 to +1200 cents
	static
	{
		for (int i = 0; i < 2401; i++)
		{
			// Index 1200 gives 1.0, index 0 gives 0.5 and index 2400 gives 2.0.
			pitchTable[i] = (float)Math.pow(2.0, (i - 1200.0) / 1200.0);
		}
	}

	public static float getPitch(Note n)
	{
		return getPitch(n.getKey(), n.getFineTune());
	}
	
	public static float getPitch(byte key, short finetune)
	{
		String[] indexTable = NoteIndex.getTable();
		
		byte pitchLevel = getKey(key, finetune);
		// Example: key 45, fine tune -50: getKey gives 44 and floorMod gives 50, so 44 - 33 = 11
		// and index 1150 sounds 50 cents under 1.0.
		int tuneStep = Math.floorMod(finetune, 100);
		
		if (pitchLevel < 9)
		{
			pitchLevel += 15;
			if (indexTable != null) return pitchTable[(pitchLevel * 100 + tuneStep)];
		}
		if (pitchLevel < 33)
		{
			pitchLevel -= 9;
			if (indexTable != null) return pitchTable[(pitchLevel * 100 + tuneStep)];
		}
		if (pitchLevel < 57)
		{
			pitchLevel -= 33;
			if (indexTable != null) return pitchTable[(pitchLevel * 100 + tuneStep)];
		}
		if (pitchLevel < 81)
		{
			pitchLevel -= 57;
			if (indexTable != null) return pitchTable[(pitchLevel * 100 + tuneStep)];
		}
		if (pitchLevel < 105) pitchLevel -= 81;
		return pitchTable[(pitchLevel * 100 + tuneStep)];
	}
	
	public static byte getKey(byte key, short finetune)
	{
		// floorDiv rounds down, so fine tune -150 lowers the key by 2 and floorMod in the callers
		// supplies the remaining +50 cents.
		return (byte)(key + Math.floorDiv(finetune, 100));
	}
	
	public static float getWrappedPitch(Note n)
	{
		return getWrappedPitch(n.getKey(), n.getFineTune());
	}
	
	public static float getWrappedPitch(byte key, short finetune)
	{
		String[] indexTable = NoteIndex.getTable();
		
		// Shift by whole octaves into the playable range
		short shifted = (short)(finetune + key * 100);
		// Example: key 20, fine tune 0 is 2000 cents, raised to 3200 and then 4400; subtracting
		// 3300 gives index 1100.
		while (shifted < 3300)
		{
			shifted += 1200;
			if (indexTable == null) return pitchTable[shifted];
		}
		while (shifted > 5700)
		{
			shifted -= 1200;
			if (indexTable == null) return pitchTable[shifted];
		}
		shifted -= 3300;
		return pitchTable[shifted];
	}
	
	public static boolean isOutsideRange(byte key, short finetune)
	{
		int pitchLevel = getKey(key, finetune);
		// Only total keys 33 to 56 count as in range, the span getPitch maps to table indices 0 to
		// 2399.
		if (pitchLevel < 33) return true;
		if (pitchLevel < 57) return false;
		return true;
	}
}
