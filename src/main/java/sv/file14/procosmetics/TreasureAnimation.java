package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureLocation;
import sv.file14.procosmetics.user.User;

/**
 * The opening of a treasure at a station. Each tick the animation places its chests, shown as packet
 * entities, and moves them until they are chest blocks; then it finishes. The chest blocks stay a
 * while, then they go and the station is free again.
 */
public abstract class TreasureAnimation implements Runnable {

    private static final long CHEST_TICKS = 100L;

    protected final Core core;
    protected final TreasureLocation treasureLocation;
    protected final Treasure treasure;
    protected final User user;
    protected final List entities = new ArrayList();
    protected int ticks;
    protected int step;
    protected float radius;
    private BukkitTask task;
    private boolean finished;

    public TreasureAnimation(Core core, TreasureLocation treasureLocation, Treasure treasure, User user) {
        this.core = core;
        this.treasureLocation = treasureLocation;
        this.treasure = treasure;
        this.user = user;
    }

    /**
     * Spawns the chests on the ticks the animation wants them.
     */
    public abstract void placeChests();

    /**
     * Moves the chests one step.
     */
    public abstract void animate();

    public void start() {
        treasureLocation.setInUse(true);
        user.setTreasureChestStation(treasureLocation);
        task = core.getServer().getScheduler().runTaskTimer(core, this, 1L, 1L);
    }

    @Override
    public void run() {
        ticks++;
        placeChests();
        if (entities.isEmpty()) return;
        animate();
        step++;
        // An animation that lands its chests one by one ends with the last one.
        if (!finished && entities.isEmpty()) finish();
    }

    protected void spawnChest(Material material, Location location) {
        AbstractNMSEntity entity = core.getNMSEntityFactory().createArmorStand(location.getWorld(), true, true, true, false);
        entity.setHelmet(new ItemStack(material));
        entity.spawn(location);
        entities.add(entity);
    }

    /**
     * Puts a chest block at the location, facing the station, for as long as the chests stay.
     */
    protected void setChestBlock(Material material, Location location) {
        Block block = location.getBlock();
        core.getCosmeticManager().getBlockManager().setTemporaryBlock(location, new ItemStack(material), CHEST_TICKS);
        int dx = treasureLocation.getLocation().getBlockX() - block.getX();
        int dz = treasureLocation.getLocation().getBlockZ() - block.getZ();
        BlockOrientation.setFacing(block, Math.abs(dx) >= Math.abs(dz) ? (dx > 0 ? BlockFace.EAST : BlockFace.WEST)
                : (dz > 0 ? BlockFace.SOUTH : BlockFace.NORTH));
    }

    /**
     * Ends the animation: the chests still shown go, and once the chest blocks have gone the station
     * is free.
     */
    protected void finish() {
        finished = true;
        task.cancel();
        for (Object entity : entities) {
            ((AbstractNMSEntity) entity).despawn();
        }
        entities.clear();
        core.getServer().getScheduler().runTaskLater(core, () -> {
            treasureLocation.setInUse(false);
            user.setTreasureChestStation(null);
        }, CHEST_TICKS);
    }
}
