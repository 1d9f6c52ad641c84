package sv.file14.procosmetics;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

/**
 * Blocks the cosmetics put down for a while; each gets its old block back when its time is up.
 */
public class BlockManager {

    private final Core core;
    private final Map<Block, Material> oldTypes = new HashMap<>();
    private final Map<Block, BukkitTask> restores = new HashMap<>();

    public BlockManager(Core core) {
        this.core = core;
    }

    public void setTemporaryBlock(Location location, ItemStack item, long ticks) {
        Block block = location.getBlock();
        BukkitTask restore = restores.remove(block);
        if (restore != null) {
            restore.cancel();
        } else {
            oldTypes.put(block, block.getType());
        }
        block.setType(item.getType());
        restores.put(block, core.getServer().getScheduler().runTaskLater(core, () -> restore(block), ticks));
    }

    private void restore(Block block) {
        restores.remove(block);
        block.setType(oldTypes.remove(block));
    }

    /**
     * Puts every old block back at once, as at a stop.
     */
    public void restoreAll() {
        for (Block block : restores.keySet().toArray(new Block[0])) {
            restores.get(block).cancel();
            restore(block);
        }
    }
}
