/*
 * Morphs menu; only passes CosmeticCategoryType.MORPHS, core and user to CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class MorphsMenu extends CosmeticCategory {
    
    public MorphsMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.MORPHS);
    }
    
}
