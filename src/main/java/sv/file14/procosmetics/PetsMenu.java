/*
 * Pets menu; only passes CosmeticCategoryType.PETS, core and user to CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class PetsMenu extends CosmeticCategory {
    
    public PetsMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.PETS);
    }
    
}
