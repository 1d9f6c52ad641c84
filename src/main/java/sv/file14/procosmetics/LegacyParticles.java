/*
 * Renders a particle by mapping the type's legacy name to a Bukkit Effect and playing it through
 * the world's spigot playEffect, with a radius of 64. Colour data takes its own path: one effect
 * per count, with the RGB carried in the three offset fields. Any other data becomes a numeric
 * material id and sub id.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.util.particle.ParticleRenderer;
import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles on 1.8, which has no particle list: each is a visual effect played to the players in
 * range.
 */
public class LegacyParticles extends ParticleRenderer {

    private static final int RADIUS = 64;

    @Override
    @SuppressWarnings("deprecation")
    protected void spawn(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            double speed, int count, Object data) {
        // valueOf throws if the legacy name has no matching Effect constant.
        Effect effect = Effect.valueOf(type.getLegacyName());
        if (data instanceof Color) {
            Color color = (Color) data;
            for (int i = 0; i < count; i++) {
                // Each call plays one particle with speed 1 and the colour in the offsets. Red is
                // raised to at least 1, so pure blue (0, 0, 255) plays as (1/255, 0, 1).
                location.getWorld().spigot().playEffect(location, effect, 0, 0, Math.max(color.getRed(), 1) / 255f,
                        color.getGreen() / 255f, color.getBlue() / 255f, 1, 0, RADIUS);
            }
            return;
        }
        int id = 0;
        int subId = 0;
        if (data instanceof Material) {
            id = ((Material) data).getId();
        } else if (data instanceof ItemStack) {
            id = ((ItemStack) data).getType().getId();
            // For an ItemStack, its durability is passed as the sub id.
            subId = ((ItemStack) data).getDurability();
        }
        location.getWorld().spigot().playEffect(location, effect, id, subId, (float) offsetX, (float) offsetY,
                (float) offsetZ, (float) speed, count, RADIUS);
    }
}
