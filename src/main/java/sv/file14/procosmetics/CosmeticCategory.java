package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.AbstractCosmeticType;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

/**
 * The 3D menu of one category: one item per registered type. A click equips the type, or takes it
 * off when it is the one worn.
 */
public class CosmeticCategory extends Abstract3DMenu {

    private final CosmeticCategoryType category;

    public CosmeticCategory(Core core, User user, CosmeticCategoryType category) {
        super(core, user);
        this.category = category;
    }

    @Override
    public void populate() {
        for (AbstractCosmeticType type : category.getTypes()) {
            addItem(new MenuItem(type.getItemBuilder().toItemStack(), clicked -> {
                AbstractCosmetic worn = user.getCosmetic(category);
                if (worn != null && worn.getCosmeticType() == type) {
                    user.fullyUnequipCosmetic(category, false);
                } else {
                    user.equipCosmetic(type, false);
                }
            }));
        }
    }
}
