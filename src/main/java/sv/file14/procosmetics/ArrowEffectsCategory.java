/*
 * Ties a user's cosmetic category to the arrow effects type; core and user pass straight through.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class ArrowEffectsCategory extends CosmeticCategory {

	public ArrowEffectsCategory(Core core, User user) {
		super(core, user, CosmeticCategoryType.ARROW_EFFECTS);
	}
}
