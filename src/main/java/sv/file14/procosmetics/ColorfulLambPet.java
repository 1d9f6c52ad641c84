/*
 * Runs a sheep pet whose wool cycles through every dye color, one per update, in enum order. The
 * constructor snapshots the colors, and onUpdate advances a wrapping index. A block-change
 * listener stops this pet, and only this pet, from turning blocks into dirt.
 */
package sv.file14.procosmetics;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityChangeBlockEvent;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;

public class ColorfulLambPet extends AbstractPet {

    private final DyeColor[] colors;
    private int colorIndex;

    public ColorfulLambPet(Core core, User user) {
        super(core, user, AbstractPetType.COLORFUL_LAMB);

        // Holds every DyeColor value in declaration order, which becomes the order of the cycle.
        this.colors = DyeColor.values();
    }

    @Override
    protected void setupEntity() {
    }

    @Override
    public void onUpdate() {
        // The wrap check runs before indexing, so the index stays in bounds; after the last color
        // is shown, the next update shows the first one again.
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }

        ((Sheep) entity).setColor(colors[colorIndex]);
        colorIndex++;
    }

    // Keeps the lamb from turning grass into dirt while grazing
    @EventHandler(ignoreCancelled = true)
    public void onEntityChangeBlock(EntityChangeBlockEvent event) {
        // Reference equality limits the cancel to this pet's own entity; other sheep graze
        // normally.
        if (event.getEntity() == entity) {
            if (event.getTo() == Material.DIRT) {
                event.setCancelled(true);
            }
        }
    }

}
