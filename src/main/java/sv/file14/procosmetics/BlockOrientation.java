/*
 * Static entry point for block orientation. Each method forwards to one strategy, which is chosen
 * once when the class first loads.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BlockOrientation {

    private static final BlockOrientationStrategy strategy;

    public static void setRawData(final Block block, final int data) {
        BlockOrientation.strategy.setRawData(block, data);
    }

    public static void place(final Block block, final Material material, final BlockFace facing) {
        BlockOrientation.strategy.place(block, material, facing);
    }

    public static void placeLadder(final Block block, final BlockFace facing) {
        BlockOrientation.strategy.placeLadder(block, facing);
    }

    public static void setFacing(final Block block, final BlockFace facing) {
        BlockOrientation.strategy.setFacing(block, facing);
    }

    static {
        // A true result for ConfigKey.FLATTENING selects the block-data strategy; otherwise the
        // reflective setData strategy is used for the life of the class.
        strategy = (VersionCheck.isSupported(ConfigKey.FLATTENING) ? new BlockDataOrientation() : new LegacyBlockOrientation());
    }
}
