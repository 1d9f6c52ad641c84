// Stand-in for the Minecraft server internals, not the real server: only what the plug-in calls.
package net.minecraft.server.v1_16_R3;

import java.util.Optional;

public final class EntityTypes<T extends Entity> {
    private final org.bukkit.entity.EntityType type;

    private EntityTypes(org.bukkit.entity.EntityType type) {
        this.type = type;
    }

    /** The entity type of the key, as in "armor_stand". */
    public static Optional<EntityTypes<?>> a(String key) {
        for (org.bukkit.entity.EntityType type : org.bukkit.entity.EntityType.values()) {
            if (type.getName().equals(key)) {
                return Optional.of(new EntityTypes<>(type));
            }
        }
        return Optional.empty();
    }

    /** A new entity of this type in the world, not yet added to it. */
    @SuppressWarnings("unchecked")
    public T a(World world) {
        if (type == org.bukkit.entity.EntityType.GUARDIAN) {
            return (T) new EntityGuardian(world, type);
        }
        if (org.bukkit.entity.AbstractHorse.class.isAssignableFrom(type.getEntityClass())) {
            return (T) new EntityHorseAbstract(world, type);
        }
        return (T) new EntityLiving(world, type);
    }
}
