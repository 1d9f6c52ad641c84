package sv.file14.procosmetics.treasure;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

/**
 * A station where treasures are opened: its block, and the eight chest places in a ring around it.
 */
public class TreasureLocation {

    private static final int[][] CHEST_OFFSETS = {{3, 0}, {2, 2}, {0, 3}, {-2, 2}, {-3, 0}, {-2, -2}, {0, -3}, {2, -2}};

    private final Location location;
    private final List<Location> chestLocations = new ArrayList<>();
    private boolean inUse;

    public TreasureLocation(Location location) {
        this.location = location;
        for (int[] offset : CHEST_OFFSETS) {
            chestLocations.add(location.clone().add(offset[0] + 0.5, 0.0, offset[1] + 0.5));
        }
    }

    public Location getLocation() {
        return location;
    }

    public List getChestLocations() {
        return chestLocations;
    }

    /**
     * Whether a treasure is being opened here.
     */
    public boolean isInUse() {
        return inUse;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }
}
