/*
 * Runs a zombie villager pet. On update it drops rotten flesh while it lives and may drop. In
 * setup it marks a plain zombie as a villager whenever the version check reports the
 * ZOMBIE_VILLAGER key as unsupported.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class ZombieVillagerPet extends AbstractPet {

    public ZombieVillagerPet(Core core, User user) {
        super(core, user, AbstractPetType.ZOMBIE_VILLAGER);
    }

    @Override
    protected void setupEntity() {
        // When the check passes, the entity is left as it was spawned; the Zombie cast happens
        // only in the unsupported branch.
        if (!VersionCheck.isSupported(ConfigKey.ZOMBIE_VILLAGER)) {
            ((Zombie) entity).setVillager(true);
        }
    }

    @Override
    public void onUpdate() {
        // Dead entities and a false inherited canDrop flag end the update before anything drops.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(new ItemStack(Material.ROTTEN_FLESH));
    }

}
