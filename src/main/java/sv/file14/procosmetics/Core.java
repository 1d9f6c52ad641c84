package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.cosmetic.status.AbstractStatusType;
import sv.file14.procosmetics.nms.NMSEntityFactory;
import sv.file14.procosmetics.user.UserManager;

public class Core extends JavaPlugin {

    private static Core instance;

    private ConfigManager configManager;
    private UserManager userManager;
    private EconomyManager economyManager;
    private RespawnManager respawnManager;
    private NMSEntityFactory nmsEntityFactory;
    private CosmeticManager cosmeticManager;
    private ItemManager items;
    private MenuManager menuManager;
    private HookRegistry hookRegistry;
    private PlaceholderManager placeholderManager;

    @Override
    public void onEnable() {
        instance = this;
        configManager = new ConfigManager(this);
        AbstractCosmeticType.setCore(this);
        // The type registries, each read from its settings file.
        AbstractBalloonType.init();
        AbstractMiniatureType.init();
        AbstractStatusType.init();
        nmsEntityFactory = new NMSEntityFactory();
        if (!nmsEntityFactory.isSupported()) {
            getLogger().warning("This server version has no packet entities here: the 3D menu and the cosmetics"
                    + " shown by packets are not available.");
        }
        cosmeticManager = new CosmeticManager(this);
        userManager = new UserManager(this);
        economyManager = new EconomyManager();
        respawnManager = new RespawnManager(this);
        items = new ItemManager();
        menuManager = new MenuManager(this);
        hookRegistry = new HookRegistry();
        placeholderManager = new PlaceholderManager();
        hookRegistry.addHook(new MenuClickHook(this));

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(userManager, this);
        pluginManager.registerEvents(new JoinListener(this), this);
        pluginManager.registerEvents(new DamageListener(this), this);
        pluginManager.registerEvents(new RespawnListener(this), this);
        pluginManager.registerEvents(new GameModeListener(this), this);
        pluginManager.registerEvents(new HopperPickupListener(), this);
        pluginManager.registerEvents(new ItemFrameInteractListener(this), this);
        pluginManager.registerEvents(new ShearProtectionListener(), this);
        pluginManager.registerEvents(menuManager, this);
        pluginManager.registerEvents(hookRegistry, this);
        getServer().getScheduler().runTaskTimer(this, userManager, 1L, 1L);

        CosmeticsCommand command = new CosmeticsCommand(this);
        getCommand(command.getName()).setExecutor(command);
        getCommand(command.getName()).setTabCompleter(command);

        for (Player player : getServer().getOnlinePlayers()) {
            userManager.createUser(player);
            hookRegistry.inject(player);
        }
    }

    @Override
    public void onDisable() {
        for (Player player : getServer().getOnlinePlayers()) {
            hookRegistry.eject(player);
        }
        userManager.saveAll();
        cosmeticManager.getBlockManager().restoreAll();
        instance = null;
    }

    public static Core getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public EconomyManager getEconomyManager() {
        return economyManager;
    }

    public RespawnManager getRespawnManager() {
        return respawnManager;
    }

    public NMSEntityFactory getNMSEntityFactory() {
        return nmsEntityFactory;
    }

    public CosmeticManager getCosmeticManager() {
        return cosmeticManager;
    }

    public ItemManager getItems() {
        return items;
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    public PlaceholderManager getPlaceholderManager() {
        return placeholderManager;
    }

    // Guard stores left by the obfuscation. Each read gives the value under which its caller does
    // its plain job (null for all of these), and the writes leave it so.
    public static Core[] getCores() {
        return null;
    }

    public static void setCores(Core[] cores) {
    }

    public static Core[] getGuardCores() {
        return null;
    }

    public static void setGuardCores(Core[] cores) {
    }

    public static Core[] getInstances() {
        return null;
    }

    public static void setInstances(Core[] cores) {
    }

    public static Core[] getState() {
        return null;
    }

    public static void setState(Core[] cores) {
    }

    public static Core[] getFlags() {
        return null;
    }

    public static Object getHandle() {
        return null;
    }

    public static String[] getPacketKeys() {
        return null;
    }

    public static void init(Core[] cores) {
    }

    public static void processCores(Core[] cores) {
    }

    public static void verify(Core[] cores) {
    }

}
