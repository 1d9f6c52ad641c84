/*
 * Binds the ladybug miniature to AbstractMiniatureType.LADYBUG. Both overrides are empty, so it
 * sets no equipment and shows no particles.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class LadybugMiniature extends AbstractMiniature {

	public LadybugMiniature(Core core, User user) {
		super(core, user, AbstractMiniatureType.LADYBUG);
	}

	@Override
	public void setEntityEquipment() {
	}

	@Override
	public void onUpdate() {
	}

}
