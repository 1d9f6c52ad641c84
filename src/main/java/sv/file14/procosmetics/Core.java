/*
 * The plugin's entry point. onEnable builds the managers and registries in a fixed order,
 * registers the listeners, adds integrations for other plugins found at that moment, schedules a
 * per-tick user task and binds the cosmetics command, then sets up players already online.
 * onDisable ejects the player hooks, saves users and puts temporary blocks back. The running
 * instance sits in a static field for code without a reference, and the getters hand the managers
 * to the rest of the plugin.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Player;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import sv.file14.procosmetics.api.ProCosmeticsAPI;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;
import sv.file14.procosmetics.cosmetic.music.AbstractMusicType;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.cosmetic.mount.AbstractMountType;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.cosmetic.status.AbstractStatusType;
import sv.file14.procosmetics.nms.NMSEntityFactory;
import sv.file14.procosmetics.treasure.TreasureManager;
import sv.file14.procosmetics.user.UserManager;

public class Core extends JavaPlugin {

    /**
     * Set first in onEnable and cleared last in onDisable, so getInstance gives null outside that
     * window, for example when ArgumentTypes parses a treasure name.
     */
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
    private RegionFilter regionFilter;
    private TreasureManager treasureManager;
    private PlaceholderManager placeholderManager;

    @Override
    public void onEnable() {
        // Assigned before anything else, so any getInstance call made by the constructors and init
        // calls below already sees this plugin.
        instance = this;
        // Must exist before the registries below, because they read settings files, and
        // ConfigManager saves a missing file from the jar on its first access.
        configManager = new ConfigManager(this);
        // The plugin is handed to the cosmetic type base before any registry is filled.
        AbstractCosmeticType.setCore(this);
        // The type registries, each read from its settings file.
        AbstractEmoteType.init();
        AbstractGadgetType.init();
        AbstractParticleEffectType.init();
        AbstractMusicType.init();
        AbstractMorphType.init();
        AbstractPetType.init();
        AbstractMountType.init();
        AbstractArrowEffectType.init();
        AbstractDeathEffectType.init();
        AbstractBalloonType.init();
        AbstractMiniatureType.init();
        AbstractStatusType.init();
        nmsEntityFactory = new NMSEntityFactory();
        // An unsupported server only logs a warning. Startup goes on and every later manager is
        // still created.
        if (!nmsEntityFactory.isSupported()) {
            getLogger().warning("The 3D menu, treasure openings and the cosmetics shown by packet entities are not"
                    + " available on this server version (they need 1.16).");
        }
        cosmeticManager = new CosmeticManager(this);
        userManager = new UserManager(this);
        economyManager = new EconomyManager();
        respawnManager = new RespawnManager(this);
        items = new ItemManager();
        menuManager = new MenuManager(this);
        treasureManager = new TreasureManager(this);
        hookRegistry = new HookRegistry();
        // The hook is made only when a plugin named PlaceholderAPI is loaded at this moment;
        // otherwise the manager gets null. A plugin that appears later is not picked up.
        placeholderManager = new PlaceholderManager(getServer().getPluginManager().getPlugin("PlaceholderAPI") != null
                ? new PlaceholderApiHook() : null);
        // Added before the registry becomes a listener and before inject runs for the players
        // online below.
        hookRegistry.addHook(new MenuClickHook(this));

        PluginManager pluginManager = getServer().getPluginManager();
        // The user manager is both an event listener and, further down, the per-tick task.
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
        // The vanish listeners for CMI, for SuperVanish or PremiumVanish (one shared pair), and
        // for Essentials are registered only when that plugin is present.
        if (pluginManager.getPlugin("CMI") != null) {
            pluginManager.registerEvents(new CmiVanishListener(this), this);
            pluginManager.registerEvents(new CmiUnVanishListener(this), this);
        }
        if (pluginManager.getPlugin("SuperVanish") != null || pluginManager.getPlugin("PremiumVanish") != null) {
            pluginManager.registerEvents(new PlayerHideListener(this), this);
            pluginManager.registerEvents(new PlayerShowListener(this), this);
        }
        if (pluginManager.getPlugin("Essentials") != null) {
            pluginManager.registerEvents(new VanishStatusListener(this), this);
        }
        Plugin worldGuard = pluginManager.getPlugin("WorldGuard");
        if (worldGuard != null) {
            // A WorldGuard version starting with "6" picks RegionProtectionFilter, and any other,
            // such as "7.0", picks WorldGuardRestriction. Without WorldGuard the filter stays
            // null, and isCosmeticAllowed then allows every location.
            regionFilter = worldGuard.getDescription().getVersion().startsWith("6") ? new RegionProtectionFilter(this)
                    : new WorldGuardRestriction(this);
        }
        if (pluginManager.getPlugin("MVdWPlaceholderAPI") != null) {
            // Built only for its constructor's work; the object is not kept.
            new PlaceholderRegistrar(this);
        }
        // Runs the user manager every tick, starting one tick after enable.
        getServer().getScheduler().runTaskTimer(this, userManager, 1L, 1L);

        CosmeticsCommand command = new CosmeticsCommand(this);
        // The same object serves as executor and tab completer. Its name must be declared in the
        // plugin description, because getCommand looks it up there.
        getCommand(command.getName()).setExecutor(command);
        getCommand(command.getName()).setTabCompleter(command);

        // Join listeners only cover later joins, so players already online get their user and hook
        // here.
        for (Player player : getServer().getOnlinePlayers()) {
            userManager.createUser(player);
            hookRegistry.inject(player);
        }
        // Built for its constructor's work and not stored.
        new ProCosmeticsAPI(this);
    }

    @Override
    public void onDisable() {
        // Hooks come off first, users are saved next and blocks are restored after that. The
        // instance is cleared last, so getInstance still works while saving.
        for (Player player : getServer().getOnlinePlayers()) {
            hookRegistry.eject(player);
        }
        userManager.saveAll();
        // Restores every temporary block at once and cancels its pending task, because the
        // scheduler no longer runs this plugin's tasks after it is disabled.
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

    /**
     * Whether the regions let cosmetics be used at the location (always, without WorldGuard).
     */
    public boolean isCosmeticAllowed(Location location) {
        return regionFilter == null || regionFilter.isAllowed(location);
    }

    public CosmeticsToggle getCosmeticsToggle() {
        return null;
    }

    public TreasureManager getTreasureManager() {
        return treasureManager;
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

    /**
     * init, processCores and verify ignore their argument and do nothing, and the setters above
     * keep nothing, so the getters keep returning null.
     */
    public static void init(Core[] cores) {
    }

    public static void processCores(Core[] cores) {
    }

    public static void verify(Core[] cores) {
    }

}
