// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
    private final Material type;

    public MaterialData(Material type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
