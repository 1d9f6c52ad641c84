/*
 * Drops the calf cosmetic item through the inherited despawning-drop helper on each update, but
 * only while the pet is alive and dropping is allowed.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class CalfPet extends AbstractPet {

    public CalfPet(Core core, User user) {
        super(core, user, AbstractPetType.CALF);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // Stops when the entity is dead or the inherited canDrop flag is false, so no items come
        // from a removed or restricted pet.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(CosmeticItems.CALF.toItemStack());
    }

}
