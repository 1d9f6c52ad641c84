/*
 * Particle effects menu; only passes CosmeticCategoryType.PARTICLE_EFFECTS, core and user to
 * CosmeticCategory.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.user.User;

public class ParticleEffectsMenu extends CosmeticCategory {
    
    public ParticleEffectsMenu(Core core, User user) {
        super(core, user, CosmeticCategoryType.PARTICLE_EFFECTS);
    }
    
}
