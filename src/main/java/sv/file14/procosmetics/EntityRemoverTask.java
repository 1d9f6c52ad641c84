/*
 * Scheduled task that, when run, removes its entity if that entity is still valid; run never reads
 * the stored owner.
 */
package sv.file14.procosmetics;

import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitRunnable;

class EntityRemoverTask extends BukkitRunnable {

    final Entity entity;
    final HypeTrainMount owner;

    EntityRemoverTask(HypeTrainMount owner, Entity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        if (entity.isValid()) {
            entity.remove();
        }
    }
}
