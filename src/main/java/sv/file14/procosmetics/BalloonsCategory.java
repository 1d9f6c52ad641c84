/*
 * Ties a user's cosmetic category to the balloons type; core and user pass straight through.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class BalloonsCategory extends CosmeticCategory {

	public BalloonsCategory(Core core, User user) {
		super(core, user, CosmeticCategoryType.BALLOONS);
	}
}
