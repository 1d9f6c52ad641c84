/*
 * Runs a villager pet. On setup it gets a random profession from a fixed set of three and an age
 * lock. On each update it drops an emerald through the inherited despawning-drop helper while it
 * lives and may drop.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Villager.Profession;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class VillagerPet extends AbstractPet {

    /**
     * Only these three professions can be picked in setup; any other profession never appears.
     */
    private static final Profession[] professions = new Profession[] {
            Profession.FARMER,
            Profession.LIBRARIAN,
            Profession.BUTCHER
    };

    public VillagerPet(Core core, User user) {
        super(core, user, AbstractPetType.VILLAGER);
    }

    @Override
    protected void setupEntity() {
        Villager villager = (Villager) entity;
        // A new random choice is made each time setup runs, so a respawned pet may change
        // profession.
        villager.setProfession(professions[RandomUtil.randomInt(0, 3)]);
        // The age lock keeps the villager's current age from changing over time.
        villager.setAgeLock(true);
    }

    @Override
    public void onUpdate() {
        // A dead entity or a false inherited canDrop flag skips the emerald drop.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(new ItemStack(Material.EMERALD));
    }

}
