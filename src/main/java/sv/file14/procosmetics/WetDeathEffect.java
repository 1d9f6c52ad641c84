/*
 * Plays the wet death effect, which bursts item-crack particles of the WET_DEATH_ITEM cosmetic
 * item from one block above the player's position. Each particle gets a random motion. A static
 * string, exposed through a getter and setter, is read at the start of each play.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffect;
import sv.file14.procosmetics.cosmetic.deatheffect.AbstractDeathEffectType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.Particles;

public class WetDeathEffect extends AbstractDeathEffect {
	
	private static String cachedValue;
	static {
		if(getCachedValue() != null) {
			// This is unlikely to ever happen.
			setCachedValue("");
		}
	}
	
    public WetDeathEffect(Core plugin, User user) {
        super(plugin, user, AbstractDeathEffectType.WET_DEATH);
    }

    @Override
    protected void playEffect() {
        // Bukkit's getLocation returns a copy, so raising it by one block moves the burst off the
        // feet without moving the player.
        Location location = player.getLocation().add(0, 1, 0);
        String cache0 = WetDeathEffect.getCachedValue();
        // The item is built once per play and reused for every particle in the burst.
        ItemStack item = CosmeticItems.WET_DEATH_ITEM.toItemStack();
        int i = 0;
        
        // At most 80 particles are spawned. Each velocity component is drawn from -5.0 to 5.0,
        // giving a vector such as (2.1, -4.7, 0.3).
        while(i < 80) {
            Particles.displayItemCrack(location, new Vector(RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0), RandomUtil.randomDouble(-5.0, 5.0)), item, 0.1d);
            i++;
            if(cache0 != null) break;
        }
    }
    
	public static void setCachedValue(String cachedValue) {
		WetDeathEffect.cachedValue = cachedValue;
	}
	
	public static String getCachedValue() {
		return cachedValue;
	}

}
