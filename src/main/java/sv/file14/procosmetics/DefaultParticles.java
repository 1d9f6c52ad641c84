/*
 * Draws particles through the Bukkit Particle API. The type is looked up by its enum name. A Color
 * payload is drawn one particle at a time, using the offsets to carry the colour. A Material
 * payload is wrapped as MaterialData, and any other payload is passed on as it is.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.material.MaterialData;

import sv.file14.procosmetics.util.particle.ParticleRenderer;
import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles from 1.9 to 1.12: a colour is the direction of a zero-count particle, blocks are
 * material data.
 */
public class DefaultParticles extends ParticleRenderer {

    @Override
    protected void spawn(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            double speed, int count, Object data) {
        // Each ParticleType name must equal a Bukkit Particle constant, or valueOf throws
        // IllegalArgumentException.
        Particle particle = Particle.valueOf(type.name());
        if (data instanceof Color) {
            Color color = (Color) data;
            for (int i = 0; i < count; i++) {
                // With a count of 0, the three offsets carry red, green and blue scaled to 0–1, so
                // the caller's offsets and speed are ignored. Red is raised to at least 1, so a
                // red of 0 is sent as 1/255.
                location.getWorld().spawnParticle(particle, location, 0, Math.max(color.getRed(), 1) / 255.0,
                        color.getGreen() / 255.0, color.getBlue() / 255.0, 1);
            }
            return;
        }
        // Other payloads use the caller's count, offsets and speed unchanged.
        Object extra = data instanceof Material ? new MaterialData((Material) data) : data;
        location.getWorld().spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, speed, extra);
    }
}
