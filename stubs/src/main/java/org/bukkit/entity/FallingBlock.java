// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Material;

public interface FallingBlock extends Entity {
    Material getMaterial();

    void setDropItem(boolean drop);

    void setHurtEntities(boolean hurtEntities);
}
