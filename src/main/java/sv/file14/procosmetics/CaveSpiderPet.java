/*
 * Drops the cave spider cosmetic item through the inherited despawning-drop helper on each update,
 * as long as the pet lives and may drop.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class CaveSpiderPet extends AbstractPet {

    public CaveSpiderPet(Core core, User user) {
        super(core, user, AbstractPetType.CAVE_SPIDER);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // A dead entity or a false inherited canDrop flag ends the update before anything is
        // dropped.
        if (entity.isDead() || !canDrop) {
            return;
        }

        dropDespawningItem(CosmeticItems.CAVE_SPIDER_ITEM.toItemStack());
    }

}
