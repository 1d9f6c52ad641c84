/*
 * Holds one online player's cosmetic state and keeps part of it in data/<uuid>.yml under the
 * plugin folder: coins, treasure key counts by treasure name and, per category, the name of the
 * last equipped cosmetic. The constructor loads that file and save writes it back. equipCosmetic
 * first unequips the category, builds the cosmetic reflectively and records it both as live and as
 * last. unequipCosmetic drops only the live one, so equipLastCosmetics can bring it back. Each
 * tick call updates the movement flag and counts fall protection and cooldowns down in ticks.
 */
package sv.file14.procosmetics.user;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

import sv.file14.procosmetics.Abstract3DMenu;
import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.api.events.PlayerUnequipCosmeticEvent;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.treasure.Treasure;
import sv.file14.procosmetics.treasure.TreasureLocation;

/**
 * A player's cosmetics state: what is equipped, what was equipped last, coins and treasure keys
 * (kept in the player's data file), and the flags the cosmetics and menus read.
 */
public class User {

    private final Core core;
    private final Player player;
    private final UUID uuid;
    private final File file;
    /**
     * Live cosmetic objects, at most one per category; lastCosmetics keeps only type names and is
     * what gets saved.
     */
    private final Map<CosmeticCategoryType, AbstractCosmetic> cosmetics = new EnumMap<>(CosmeticCategoryType.class);
    private final Map<CosmeticCategoryType, String> lastCosmetics = new EnumMap<>(CosmeticCategoryType.class);
    private final Map<String, Integer> treasureKeys = new LinkedHashMap<>();
    /**
     * Remaining ticks per type; tick removes an entry once it reaches 0, so a missing entry means
     * no cooldown.
     */
    private final Map<AbstractCosmeticType, Integer> coolDowns = new HashMap<>();
    private int coins;
    private Location lastLocation;
    private boolean moving;
    private int fallDamageProtection;
    private boolean canOpen = true;
    private Abstract3DMenu abstract3DMenu;
    private TreasureLocation treasureChestStation;

    public User(Core core, Player player) {
        this.core = core;
        this.player = player;
        this.uuid = player.getUniqueId();
        // The file is named by the UUID, so a change of player name keeps the same data.
        this.file = new File(core.getDataFolder(), "data/" + uuid + ".yml");
        this.lastLocation = player.getLocation();
        load();
    }

    private void load() {
        // A new player has no file yet and keeps 0 coins, no keys and no last cosmetics.
        if (!file.exists()) return;
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
        coins = data.getInt("coins");
        ConfigurationSection keys = data.getConfigurationSection("treasure-keys");
        if (keys != null) {
            // Counts are read with getInt, which gives 0 for a value that is not a number.
            for (String key : keys.getKeys(false)) treasureKeys.put(key, keys.getInt(key));
        }
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            String name = data.getString("cosmetics." + category.getConfigName());
            // Only names are stored here; equipLastCosmetics turns them back into types.
            if (name != null) lastCosmetics.put(category, name);
        }
    }

    public void save() {
        // A fresh configuration replaces the whole file, so any key not set below is dropped from
        // it.
        YamlConfiguration data = new YamlConfiguration();
        data.set("coins", coins);
        data.set("treasure-keys", new LinkedHashMap<>(treasureKeys));
        // Only last cosmetics are written, which is why unequipping before a save keeps the
        // player's choices.
        for (Map.Entry<CosmeticCategoryType, String> entry : lastCosmetics.entrySet()) {
            data.set("cosmetics." + entry.getKey().getConfigName(), entry.getValue());
        }
        try {
            data.save(file);
        } catch (IOException e) {
            core.getLogger().log(Level.SEVERE, "Could not save the data of " + player.getName(), e);
        }
    }

    /**
     * Equips the type in its category, in place of what the category held.
     */
    public void equipCosmetic(AbstractCosmeticType type, boolean silent) {
        // The check uses the player's current position; when it fails nothing changes, not even
        // the cosmetic the category already holds.
        if (!core.isCosmeticAllowed(player.getLocation())) {
            if (!silent) player.sendMessage(ChatColor.RED + "You can't use cosmetics here.");
            return;
        }
        CosmeticCategoryType category = type.getCategory();
        // Silent, so replacing one cosmetic by another sends only the equip message, though the
        // unequip event still fires for the old one.
        unequipCosmetic(category, true);
        AbstractCosmetic cosmetic;
        try {
            cosmetic = type.createCosmetic(this);
        } catch (ReflectiveOperationException e) {
            core.getLogger().log(Level.SEVERE, "Could not equip " + type.getVariableName(), e);
            return;
        }
        // Recorded before equip runs, so code inside equip that calls getCosmetic or hasCosmetic
        // already sees it.
        cosmetics.put(category, cosmetic);
        lastCosmetics.put(category, type.getVariableName());
        try {
            cosmetic.equip();
        } catch (UnsupportedOperationException e) {
            // The cosmetic is shown by packet entities, which this server version does not have.
            cosmetics.remove(category);
            // cancel and unregisterAll detach the failed cosmetic, so none of its handlers keep
            // running for this player.
            cosmetic.cancel();
            HandlerList.unregisterAll(cosmetic);
            if (!silent) player.sendMessage(ChatColor.RED + type.getName() + " is not available on this server version.");
            return;
        }
        if (!silent) player.sendMessage(ChatColor.GREEN + "You equipped " + type.getName() + ".");
    }

    /**
     * Takes the category's cosmetic off; it stays the last one, to be equipped again.
     */
    public void unequipCosmetic(CosmeticCategoryType category, boolean silent) {
        // Removing first means hasCosmetic is already false while unequip and the event run; an
        // empty category returns here with no event and no message.
        AbstractCosmetic cosmetic = cosmetics.remove(category);
        if (cosmetic == null) return;
        cosmetic.unequip();
        core.getServer().getPluginManager().callEvent(new PlayerUnequipCosmeticEvent(player, cosmetic.getCosmeticType()));
        if (!silent) player.sendMessage(ChatColor.YELLOW + "You unequipped " + cosmetic.getCosmeticType().getName() + ".");
    }

    /**
     * Takes the category's cosmetic off and forgets it, so it is not equipped again.
     */
    public void fullyUnequipCosmetic(CosmeticCategoryType category, boolean silent) {
        unequipCosmetic(category, silent);
        // Removed after the unequip, so the next save no longer lists the category.
        lastCosmetics.remove(category);
    }

    public void unequipCosmetics(boolean silent) {
        for (CosmeticCategoryType category : CosmeticCategoryType.values()) {
            unequipCosmetic(category, silent);
        }
    }

    /**
     * Equips again the last cosmetic of each category that holds none now.
     */
    public void equipLastCosmetics(boolean silent) {
        // Loops over a copy, because equipCosmetic writes back into lastCosmetics for each entry.
        // A name that getType turns into null is skipped but kept, and a category that already
        // holds a cosmetic is left alone.
        for (Map.Entry<CosmeticCategoryType, String> entry : new EnumMap<>(lastCosmetics).entrySet()) {
            AbstractCosmeticType type = entry.getKey().getType(entry.getValue());
            if (type != null && !hasCosmetic(entry.getKey())) equipCosmetic(type, silent);
        }
    }

    public boolean hasCosmetic(CosmeticCategoryType category) {
        return cosmetics.containsKey(category);
    }

    public AbstractCosmetic getCosmetic(CosmeticCategoryType category) {
        return cosmetics.get(category);
    }

    /**
     * Called each tick: the user moves when the block position changed since the last tick, and
     * fall protection and cooldowns run down.
     */
    public void tick() {
        Location location = player.getLocation();
        // The world test comes first because distanceSquared throws for locations in different
        // worlds. A threshold of 0.001 squared blocks is about 0.032 blocks, so standing still or
        // tiny jitter does not count as moving.
        moving = location.getWorld() != lastLocation.getWorld() || location.distanceSquared(lastLocation) > 0.001;
        lastLocation = location;
        if (fallDamageProtection > 0) fallDamageProtection--;
        // Every cooldown drops by one tick and any that reaches 0 is removed; a 3 second cooldown
        // of 60 ticks thus lasts 60 calls.
        coolDowns.replaceAll((type, left) -> left - 1);
        coolDowns.values().removeIf(left -> left <= 0);
    }

    public boolean isMoving() {
        return moving;
    }

    /**
     * Protects from fall and suffocation damage for the given seconds.
     */
    public void setFallDamageProtection(int seconds) {
        // Stored in ticks, 20 per second, and counted down by tick; 2 seconds gives 40 ticks.
        fallDamageProtection = seconds * 20;
    }

    public boolean hasFallDamageProtection() {
        return fallDamageProtection > 0;
    }

    /**
     * The type cannot be used for the given seconds.
     */
    public void setCoolDown(AbstractCosmeticType type, int seconds) {
        coolDowns.put(type, seconds * 20);
    }

    /**
     * The whole seconds, rounded up, until the type can be used again; 0 when it can.
     */
    public int getCoolDown(AbstractCosmeticType type) {
        // Adding 19 rounds up: 21 ticks left gives 40 / 20 = 2, 20 ticks gives 1, and no entry
        // gives 19 / 20 = 0.
        return (coolDowns.getOrDefault(type, 0) + 19) / 20;
    }

    public Player getPlayer() {
        return player;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * Both self-view checks always answer true.
     */
    public boolean hasSelfViewStatus() {
        return true;
    }

    public boolean hasSelfViewMorph() {
        return true;
    }

    public boolean canOpen() {
        return canOpen;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public Abstract3DMenu getAbstract3DMenu() {
        return abstract3DMenu;
    }

    public void setAbstract3DMenu(Abstract3DMenu abstract3DMenu) {
        this.abstract3DMenu = abstract3DMenu;
    }

    public int getTreasureKeys(Treasure treasure) {
        // Keys are stored under the treasure's name, so a treasure with no entry reads 0.
        return treasureKeys.getOrDefault(treasure.getName(), 0);
    }

    public void setTreasureKeys(Treasure treasure, int keys) {
        treasureKeys.put(treasure.getName(), keys);
    }

    /**
     * The station where the user's treasure is being opened, or null.
     */
    public TreasureLocation getTreasureChestStation() {
        return treasureChestStation;
    }

    public void setTreasureChestStation(TreasureLocation treasureChestStation) {
        this.treasureChestStation = treasureChestStation;
    }
}
