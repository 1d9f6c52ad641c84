/*
 * Defines the Snail miniature, which overrides both hooks with empty bodies. It adds no update
 * behaviour and assigns no hand item or armour to its entity.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniature;
import sv.file14.procosmetics.cosmetic.miniature.AbstractMiniatureType;
import sv.file14.procosmetics.user.User;

public class SnailMiniature extends AbstractMiniature {

    public SnailMiniature(Core plugin, User user) {
        super(plugin, user, AbstractMiniatureType.SNAIL);
    }

    @Override
    public void onUpdate() {
        
    }
	
    @Override
	public void setEntityEquipment() {
        
	}
	
}
