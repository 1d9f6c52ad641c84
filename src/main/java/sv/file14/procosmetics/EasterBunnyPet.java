/*
 * Drops a plain egg item through the inherited despawning-drop helper on each update while the
 * bunny pet lives and may drop.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class EasterBunnyPet extends AbstractPet {

    public EasterBunnyPet(Core core, User user) {
        super(core, user, AbstractPetType.EASTER_BUNNY);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // Returns early for a dead entity or when the inherited canDrop flag forbids drops.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(new ItemStack(Material.EGG));
    }

}
