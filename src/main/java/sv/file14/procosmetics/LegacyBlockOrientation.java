/*
 * Orients blocks on servers with numeric block data by calling Block.setData(byte) through a
 * Method looked up once when the class loads. place and setFacing turn a BlockFace into a byte
 * using different tables, and setRawData passes its number through as a byte. Any failed invoke
 * prints a stack trace and leaves the block's data unchanged.
 */
package sv.file14.procosmetics;

import java.lang.reflect.Method;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class LegacyBlockOrientation implements BlockOrientationStrategy {

    private static final Method setDataMethod;

    @Override
    public void setRawData(final Block block, final int data) {
        try {
            LegacyBlockOrientation.setDataMethod.invoke(block, (byte) data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void place(final Block block, final Material material, final BlockFace facing) {
        block.setType(material);
        // Facing codes for place are east 0, west 1, south 2 and north 3; null or any other face
        // keeps 0.
        int raw = 0;
        if (facing == BlockFace.WEST) {
            raw = 1;
        }
        else if (facing == BlockFace.EAST) {
            raw = 0;
        }
        else if (facing == BlockFace.NORTH) {
            raw = 3;
        }
        else if (facing == BlockFace.SOUTH) {
            raw = 2;
        }
        try {
            LegacyBlockOrientation.setDataMethod.invoke(block, (byte) raw);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void placeLadder(final Block block, final BlockFace facing) {
        block.setType(Material.LADDER);
        this.setFacing(block, facing);
    }

    @Override
    public void setFacing(final Block block, final BlockFace facing) {
        // This table differs from place's: north 2, south 3, west 4, east 5, and anything else
        // gives 0.
        int dataIndex = 0;
        if (facing == BlockFace.NORTH) {
            dataIndex = 2;
        }
        else if (facing == BlockFace.SOUTH) {
            dataIndex = 3;
        }
        else if (facing == BlockFace.WEST) {
            dataIndex = 4;
        }
        else if (facing == BlockFace.EAST) {
            dataIndex = 5;
        }
        try {
            LegacyBlockOrientation.setDataMethod.invoke(block, (byte) dataIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        setDataMethod = ReflectionHelper.getMethod(Block.class, "setData", new Class[]{byte.class});
    }
}
