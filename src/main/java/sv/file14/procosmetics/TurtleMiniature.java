/*
 * Defines the Turtle miniature, which overrides both hooks with empty bodies. It adds no update
 * behaviour and assigns no hand item or armour.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class TurtleMiniature extends AbstractMiniature {

    public TurtleMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.TURTLE);
    }

    @Override
    public void onUpdate() {

    }
	
    @Override
	protected void setEntityEquipment() {
        
	}
	
}
