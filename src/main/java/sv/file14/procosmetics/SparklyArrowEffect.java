/*
 * Trails firework sparks behind an arrow and sprays up to thirty on impact. The class also holds a
 * static int array that every arrow effect here reads. Its static block fills the array with five
 * elements when the class loads, and setCache can replace it at any time.
 */
package sv.file14.procosmetics;

import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffect;
import sv.file14.procosmetics.cosmetic.arroweffect.AbstractArrowEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SparklyArrowEffect extends AbstractArrowEffect {

    public SparklyArrowEffect(Core core, User user) {
        super(core, user, AbstractArrowEffectType.SPARKLY_ARROWS);
    }

    @Override
    public void onUpdate() {
        Particles.display(ParticleType.FIREWORKS_SPARK, arrowLocation, 0.0, 1);
    }

    @Override
    public void onArrowHit() {
        int[] cached = SparklyArrowEffect.getCache();
        int i = 0;
        // Shows thirty sparks while the cache is non-null and one otherwise, with the cache here
        // read from this class's own field.
        while (i < 30) {
            Particles.display(ParticleType.FIREWORKS_SPARK, arrowLocation, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), 0.1);
            ++i;
            if (cached == null)
                break;
        }

    }

    public static int[] getCache() {
        return cache;
    }

    /**
     * Shared by all instances and by the other arrow effects; these files only ever check whether
     * it is null.
     */
    private static int[] cache;


    public static void setCache(int[] cache) {
        SparklyArrowEffect.cache = cache;
    }

    static {
        // Runs once when the class loads, so a getCache call from another class sees this array
        // unless setCache has since stored null.
        if (getCache() == null)
            setCache(new int[5]);
    }


}
