/*
 * Root menu whose populate adds one item per CosmeticCategoryType. Clicking an item opens that
 * category's 3D menu, which takes over these slots.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class MainMenu extends Abstract3DMenu {
    
    public MainMenu(Core core, User user) {
        super(core, user);
    }
    
    @Override
    public void populate() {
        for (CosmeticCategoryType type : CosmeticCategoryType.values()) items.add(new MenuItem(type.getMenuItem().toItemStack(), clicked -> type.get3DMenu(core, user).open()));
    }
    
}
