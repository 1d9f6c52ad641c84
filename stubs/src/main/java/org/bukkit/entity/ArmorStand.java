// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.util.EulerAngle;

public interface ArmorStand extends LivingEntity {
    void setVisible(boolean visible);

    void setSmall(boolean small);

    void setGravity(boolean gravity);

    void setMarker(boolean marker);

    void setBasePlate(boolean basePlate);

    void setArms(boolean arms);

    void setHeadPose(EulerAngle pose);
}
