/*
 * Base for a cosmetic a user has on: while equipped it is a registered listener and may run one
 * repeating task. equip registers before calling onEquip. unequip stops the task and unregisters
 * before calling onUnequip.
 */
package sv.file14.procosmetics.cosmetic;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.user.User;

/**
 * An equipped cosmetic: a task (that can stop and start again) and a listener registered while it
 * is equipped.
 */
public abstract class AbstractCosmetic implements Runnable, Listener {

    protected final Core core;
    protected final User user;
    protected final Player player;
    protected final AbstractCosmeticType cosmeticType;
    /**
     * Null whenever no task runs. runTaskTimer, runTaskTimerAsynchronously and cancel keep it that
     * way.
     */
    private BukkitTask task;

    public AbstractCosmetic(Core core, User user, AbstractCosmeticType cosmeticType, CosmeticCategoryType category) {
        this.core = core;
        this.user = user;
        // The player is read once here, so later code uses the player the user had at
        // construction.
        this.player = user.getPlayer();
        this.cosmeticType = cosmeticType;
    }

    public void equip() {
        core.getServer().getPluginManager().registerEvents(this, core);
        onEquip();
    }

    public void unequip() {
        cancel();
        HandlerList.unregisterAll(this);
        onUnequip();
    }

    protected abstract void onEquip();

    protected abstract void onUnequip();

    /**
     * Does nothing unless a subclass overrides it, so a timer on a plain cosmetic only ticks.
     */
    @Override
    public void run() {
    }

    /**
     * Any running task is cancelled first, so at most one runs per cosmetic.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        cancel();
        task = plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        cancel();
        task = plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
    }

    public boolean isRunning() {
        return task != null;
    }

    /**
     * With no task, this does nothing, so it may be called repeatedly.
     */
    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public AbstractCosmeticType getCosmeticType() {
        return cosmeticType;
    }
}
