// Stand-in for the other server plug-ins the Cosmetics plug-in looks for, not the real plug-ins: present by name only.
package standin;

import org.bukkit.plugin.java.JavaPlugin;

/** A present plug-in (PlaceholderAPI, MVdWPlaceholderAPI, CMI, SuperVanish, PremiumVanish, Essentials): its API is the static stand-in classes. */
public class OtherPlugin extends JavaPlugin {
}
