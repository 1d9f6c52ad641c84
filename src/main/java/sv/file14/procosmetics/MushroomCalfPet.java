/*
 * Drops the mushroom calf cosmetic item through the inherited despawning-drop helper on each
 * update, provided the pet is alive and allowed to drop.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class MushroomCalfPet extends AbstractPet {

    public MushroomCalfPet(Core core, User user) {
        super(core, user, AbstractPetType.MUSHROOM_CALF);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // Returns before dropping when the entity is dead or the inherited canDrop flag is false.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(CosmeticItems.MUSHROOM_CALF.toItemStack());
    }

}
