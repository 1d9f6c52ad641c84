package sv.file14.procosmetics;

/**
 * The category a sound plays in, whose volume each player sets (from 1.11 on).
 */
public enum SoundType {

    RECORDS
}
