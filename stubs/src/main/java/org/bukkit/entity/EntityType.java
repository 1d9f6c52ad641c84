// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    public static EntityType fromClass(Class<?> clazz) {
        for (EntityType type : values()) {
            if (type.clazz == clazz) {
                return type;
            }
        }
        return null;
    }
}
