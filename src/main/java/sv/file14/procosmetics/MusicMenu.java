/*
 * Music menu; only passes CosmeticCategoryType.MUSIC, core and user to CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class MusicMenu extends CosmeticCategory {
    
    public MusicMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.MUSIC);
    }
    
}
