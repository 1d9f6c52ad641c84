/*
 * Statuses menu; only passes CosmeticCategoryType.STATUSES, core and user to CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class StatusesMenu extends CosmeticCategory {
    
    public StatusesMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.STATUSES);
    }
    
}
