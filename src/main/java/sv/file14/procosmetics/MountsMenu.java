/*
 * Mounts menu; only passes CosmeticCategoryType.MOUNTS, core and user to CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class MountsMenu extends CosmeticCategory {
    
    public MountsMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.MOUNTS);
    }
    
}
