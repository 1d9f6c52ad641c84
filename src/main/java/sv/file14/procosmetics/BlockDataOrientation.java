/*
 * Sets block orientation through the block-data API. Each method reads a block's data, changes the
 * facing (or slab half) when that data allows it, and writes it back with setBlockData. Callers
 * reach it through BlockOrientation, which picks this class or the legacy one when it loads.
 * Blocks whose data is not Directional keep their facing; place and placeLadder still change their
 * type.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.type.Slab;

public class BlockDataOrientation implements BlockOrientationStrategy {

    @Override
    public void setRawData(final Block block, final int data) {
        final BlockData blockData = block.getBlockData();
        if (blockData instanceof Directional) {
            final Directional directional = (Directional) blockData;
            // Translates the numeric code: 0 is east, 1 west, 2 south and 3 north, and every other
            // value, such as 15, becomes UP.
            final BlockFace facing = (data == 0) ? BlockFace.EAST : ((data == 1) ? BlockFace.WEST : ((data == 2) ? BlockFace.SOUTH : ((data == 3) ? BlockFace.NORTH : BlockFace.UP)));
            directional.setFacing(facing);
            block.setBlockData(directional);
        }
        // For data 15 on a block whose type name contains SLAB, the data is read again after the
        // facing step and switched to the top half.
        if (data == 15 && block.getType().toString().contains("SLAB")) {
            final BlockData slabData = block.getBlockData();
            ((Slab) slabData).setType(Slab.Type.TOP);
            block.setBlockData(slabData);
        }
    }

    @Override
    public void place(final Block block, final Material material, final BlockFace facing) {
        BlockFace direction = facing;
        final BlockData data = block.getBlockData();
        // The current facing is captured before setType, because changing the type replaces the
        // block data and would lose it; a null facing therefore keeps the old direction.
        if (direction == null && data instanceof Directional) {
            direction = ((Directional) data).getFacing();
        }
        block.setType(material);
        if (direction != null && block.getBlockData() instanceof Directional) {
            final Directional directional = (Directional) block.getBlockData();
            directional.setFacing(direction);
            block.setBlockData(directional);
        }
    }

    @Override
    public void placeLadder(final Block block, final BlockFace facing) {
        block.setType(Material.LADDER);
        this.setFacing(block, facing);
    }

    @Override
    public void setFacing(final Block block, final BlockFace facing) {
        final BlockData data = block.getBlockData();
        // Blocks without directional data are left as they are, so this is a no-op for them.
        if (data instanceof Directional) {
            final Directional directional = (Directional) block.getBlockData();
            directional.setFacing(facing);
            block.setBlockData(directional);
        }
    }
}
