// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.SoundCategory;

public interface Player extends HumanEntity {
    boolean isOnline();

    Player getPlayer();

    String getDisplayName();

    boolean isSneaking();

    void setSneaking(boolean sneak);

    void setOp(boolean value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    void setWalkSpeed(float value);

    void playSound(Location location, String sound, float volume, float pitch);

    void playSound(Location location, String sound, SoundCategory category, float volume, float pitch);
}
