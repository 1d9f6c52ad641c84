package sv.file14.procosmetics;

/**
 * What the cosmetics share in the world: the temporary blocks.
 */
public class CosmeticManager {

    private final BlockManager blockManager;

    public CosmeticManager(Core core) {
        this.blockManager = new BlockManager(core);
    }

    public BlockManager getBlockManager() {
        return blockManager;
    }
}
