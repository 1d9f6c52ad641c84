/*
 * Keeps a balloon's helmet set to the disco item on every extra update and sends the equipment
 * again each time.
 */
package sv.file14.procosmetics;

import sv.file14.procosmetics.cosmetic.balloon.AbstractBalloonType;
import sv.file14.procosmetics.cosmetic.balloon.BalloonCosmetic;
import sv.file14.procosmetics.user.User;

public class DiscoBalloon extends BalloonCosmetic {

    public DiscoBalloon(Core core, User user) {
        super(core, user, AbstractBalloonType.DISCO);
    }

    @Override
    public void onExtraUpdate() {

        // Read before equipping; when non-null, the shared Core array is replaced with a fresh
        // three-slot one after the helmet is sent.
        Core[] cores = Core.getCores();

        balloonEntity.setHelmet(CosmeticItems.getDiscoItem());
        balloonEntity.sendEntityEquipment();

        if (cores != null) {
            Core.setCores(new Core[3]);

        }

    }
}
