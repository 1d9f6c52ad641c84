// Stand-in for Essentials, not the real plug-in: only what the plug-in calls.
package net.ess3.api;

import org.bukkit.entity.Player;

public interface IUser {
    Player getBase();
}
