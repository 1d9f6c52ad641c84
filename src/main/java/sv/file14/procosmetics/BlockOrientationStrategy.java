/*
 * Contract shared by the block-data and legacy orientation strategies, so BlockOrientation can
 * call either one without knowing which was chosen.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public interface BlockOrientationStrategy {

    void setRawData(final Block block, final int data);

    void place(final Block block, final Material material, final BlockFace facing);

    void placeLadder(final Block block, final BlockFace facing);

    void setFacing(final Block block, final BlockFace facing);
}
