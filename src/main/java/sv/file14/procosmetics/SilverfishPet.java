/*
 * Defines a silverfish pet whose setup and update hooks are both empty, so it behaves only as the
 * base pet class makes it.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class SilverfishPet extends AbstractPet {

    public SilverfishPet(Core core, User user) {
        super(core, user, AbstractPetType.SILVERFISH);
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
    }

}
