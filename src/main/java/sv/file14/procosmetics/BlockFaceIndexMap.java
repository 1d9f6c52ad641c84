/*
 * Maps BlockFace ordinals to small indexes: NORTH 1, SOUTH 2, WEST 3 and EAST 4, with every other
 * face left at 0.
 */
package sv.file14.procosmetics;

import org.bukkit.block.BlockFace;

class BlockFaceIndexMap {

    static final int[] faceIndex;

    static {
        faceIndex = new int[BlockFace.values().length];
        // Each entry has its own try, so a face missing from the running enum leaves its slot at 0
        // and the other entries are still filled.
        try {
            BlockFaceIndexMap.faceIndex[BlockFace.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            BlockFaceIndexMap.faceIndex[BlockFace.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BlockFaceIndexMap.faceIndex[BlockFace.WEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            BlockFaceIndexMap.faceIndex[BlockFace.EAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
