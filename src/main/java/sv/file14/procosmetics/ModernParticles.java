/*
 * Spawns a particle through the world's spawnParticle, looking up the Particle by the type's enum
 * name. The data is converted first: a Color becomes dust options, a Material becomes block data,
 * and anything else is passed on unchanged.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;

import sv.file14.procosmetics.util.particle.ParticleRenderer;
import sv.file14.procosmetics.util.particle.ParticleType;

/**
 * Particles from 1.13 on: colours as dust options, blocks as block data.
 */
public class ModernParticles extends ParticleRenderer {

    @Override
    protected void spawn(ParticleType type, Location location, double offsetX, double offsetY, double offsetZ,
            double speed, int count, Object data) {
        Object extra = data;
        if (data instanceof Color) {
            // For dust, speed is used as the size, or 1 when not positive, and is then set to 0.
            // Speed 1.5 gives size 1.5; speed 0 gives size 1.
            extra = new Particle.DustOptions((Color) data, speed > 0 ? (float) speed : 1);
            speed = 0;
        } else if (data instanceof Material) {
            extra = ((Material) data).createBlockData();
        }
        location.getWorld().spawnParticle(Particle.valueOf(type.name()), location, count, offsetX, offsetY, offsetZ, speed, extra);
    }
}
