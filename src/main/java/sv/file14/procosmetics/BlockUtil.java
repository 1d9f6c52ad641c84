package sv.file14.procosmetics;

import org.bukkit.block.Block;

/**
 * Which blocks the cosmetics may put a temporary block in place of.
 */
public class BlockUtil {

    /**
     * A solid block with air above it, so a floor block may stand in for it for a while.
     */
    public static boolean isReplaceable(Block block) {
        return block.getType().isSolid() && !block.getRelative(0, 1, 0).getType().isSolid();
    }
}
