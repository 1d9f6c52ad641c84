/*
 * Drops a plain bone item through the inherited despawning-drop helper on each update while the
 * puppy pet lives and dropping is allowed.
 */
package sv.file14.procosmetics;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class PuppyPet extends AbstractPet {

    public PuppyPet(Core core, User user) {
        super(core, user, AbstractPetType.PUPPY);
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

        dropDespawningItem(new ItemStack(Material.BONE));
    }

}
