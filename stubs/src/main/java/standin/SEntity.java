// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * One entity of the world. The Bukkit interface of its type is served by a proxy: the members of
 * Entity and LivingEntity run here, any other getter or setter of the type reads or writes a plain
 * property (each write prints a line).
 */
public class SEntity implements LivingEntity, InvocationHandler {
    public final int id;
    public final EntityType type;
    protected final UUID uuid;
    protected Location location;
    protected Entity self;
    protected boolean valid = true;
    protected String customName;
    protected boolean customNameVisible;
    protected Entity vehicle;
    protected Vector velocity = new Vector();
    public final List<Entity> passengers = new ArrayList<>();
    public final Map<String, Object> properties = new HashMap<>();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    /** Armour and held item by slot name (helmet, chestplate, leggings, boots, hand). */
    public final Map<String, ItemStack> equipment = new LinkedHashMap<>();
    public final List<PotionEffect> potionEffects = new ArrayList<>();

    protected SEntity(EntityType type, Location location, UUID uuid) {
        this(StandIn.get().nextEntityId(), type, location, uuid);
    }

    protected SEntity(int id, EntityType type, Location location, UUID uuid) {
        this.id = id;
        this.type = type;
        this.location = location.clone();
        this.uuid = uuid;
        this.self = (Entity) this;
    }

    /** Spawns an entity of the type in the world, as the server does, with the given properties (key, value ...). */
    public static Entity spawn(EntityType type, Location location, Object... properties) {
        Entity entity = detached(StandIn.get().nextEntityId(), type, location, properties);
        ((SWorld) location.getWorld()).add(entity);
        StringBuilder text = new StringBuilder("entity " + entity.getEntityId() + " " + type + " at " + location);
        for (int i = 0; i < properties.length; i += 2) {
            text.append(" ").append(properties[i]).append("=").append(properties[i + 1]);
        }
        StandIn.get().record("spawn", text.toString(), entity);
        return entity;
    }

    /** An entity of the type that is not in the world, as the Bukkit face of an entity that lives only in packets. */
    public static Entity detached(int id, EntityType type, Location location, Object... properties) {
        SEntity handler = new SEntity(id, type, location, UUID.randomUUID());
        handler.self = (Entity) Proxy.newProxyInstance(SEntity.class.getClassLoader(),
                new Class<?>[] {type.getEntityClass()}, handler);
        for (int i = 0; i < properties.length; i += 2) {
            handler.properties.put((String) properties[i], properties[i + 1]);
        }
        return handler.self;
    }

    public static SEntity of(Entity entity) {
        return entity instanceof SEntity ? (SEntity) entity : (SEntity) Proxy.getInvocationHandler(entity);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return id;
                default:
                    return type + "#" + id;
            }
        }
        if (method.getDeclaringClass().isAssignableFrom(SEntity.class)) {
            try {
                return method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        return property(method, args == null ? new Object[0] : args);
    }

    private Object property(Method method, Object[] args) {
        String name = method.getName();
        String key = name.replaceFirst("^(set|get|is|has|can)", "");
        key = key.isEmpty() ? name : Character.toLowerCase(key.charAt(0)) + key.substring(1);
        Class<?> returns = method.getReturnType();
        if (args.length == 0) {
            if (returns == HorseInventory.class) {
                return properties.computeIfAbsent(key, k -> new SInventory.Horse(self));
            }
            Object value = properties.get(key);
            if (value != null || name.startsWith("get") || name.startsWith("is") || name.startsWith("has")
                    || name.startsWith("can")) {
                return value != null ? value : defaultOf(returns);
            }
            // A no-argument method that is not a getter, such as an action on a type-specific
            // interface, only stores true under its key and prints its name; Bukkit would carry
            // out the action.
            properties.put(key, true);
            changed("entity " + id + " " + name, self);
            return defaultOf(returns);
        }
        Object value = args.length == 1 ? args[0] : java.util.Arrays.asList(args);
        properties.put(key, value);
        changed("entity " + id + " " + key + "=" + value, self);
        return returns.isInstance(self) ? self : returns == boolean.class ? Boolean.TRUE : defaultOf(returns);
    }

    static Object defaultOf(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class || type == short.class || type == byte.class || type == long.class) {
            return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L
                    : type == short.class ? (Object) (short) 0 : (Object) (byte) 0;
        } else if (type == double.class || type == float.class) {
            return type == double.class ? (Object) 0.0 : (Object) 0f;
        }
        return null;
    }

    public Entity self() {
        return self;
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void setRotation(float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
        StandIn.get().record("move", "entity " + id + " turns to " + yaw + "," + pitch, self);
    }

    /**
     * Bukkit returns false for an entity that carries passengers and dismounts one that rides,
     * whereas here the entity always moves, keeps its vehicle and takes its passengers along.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        StandIn.get().record("move", "entity " + id + " to " + to, self);
        for (Entity passenger : passengers) {
            of(passenger).location = to.clone();
        }
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public void remove() {
        if (valid) {
            eject();
            valid = false;
            ((SWorld) location.getWorld()).remove(self);
            StandIn.get().record("remove", "entity " + id + " " + type, self);
        }
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isDead() {
        return !valid;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
        changed("entity " + id + " name=" + name, self);
    }

    /** Prints a change of an entity in the world; one that lives only in packets shows it in its metadata. */
    private void changed(String text, Object subject) {
        if (location.getWorld() instanceof SWorld && ((SWorld) location.getWorld()).entity(id) == self) {
            StandIn.get().record("entity", text, subject);
        }
    }

    /** Puts the entity at the place, as the server does when it moves it, with no line printed. */
    public void moveTo(Location to) {
        location = to.clone();
    }

    public void setSilent(boolean silent) {
        properties.put("silent", silent);
    }

    public void setInvisible(boolean invisible) {
        properties.put("invisible", invisible);
        changed("entity " + id + " invisible=" + invisible, self);
    }

    public void setAI(boolean ai) {
        properties.put("ai", ai);
        changed("entity " + id + " ai=" + ai, self);
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    public boolean addPassenger(Entity passenger) {
        SEntity rider = of(passenger);
        if (rider.vehicle != null) {
            rider.leaveVehicle();
        }
        passengers.add(passenger);
        rider.vehicle = self;
        StandIn.get().record("mount", "entity " + rider.id + " rides " + id, self);
        return true;
    }

    public boolean removePassenger(Entity passenger) {
        SEntity rider = of(passenger);
        if (!passengers.remove(passenger)) {
            return false;
        }
        rider.vehicle = null;
        StandIn.get().record("mount", "entity " + rider.id + " leaves " + id, self);
        return true;
    }

    public Entity getPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean setPassenger(Entity passenger) {
        eject();
        return addPassenger(passenger);
    }

    public boolean eject() {
        boolean any = !passengers.isEmpty();
        for (Entity passenger : getPassengers()) {
            removePassenger(passenger);
        }
        return any;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public boolean leaveVehicle() {
        return vehicle != null && of(vehicle).removePassenger(self);
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
        StandIn.get().record("velocity", "entity " + id + " " + velocity, self);
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    /**
     * Bukkit reports the entity's own on-ground flag from its movement, whereas here only a stored
     * inGround property or a solid block straight below the feet counts.
     */
    public boolean isOnGround() {
        // An arrow that has landed is stuck in the ground.
        return Boolean.TRUE.equals(properties.get("inGround")) || location.getWorld().getBlockAt(location.getBlockX(),
                location.getBlockY() - 1, location.getBlockZ()).getType().isSolid();
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> list = new ArrayList<>(location.getWorld().getNearbyEntities(location, x, y, z));
        list.remove(self);
        return list;
    }

    public void playEffect(EntityEffect effect) {
        StandIn.get().record("effect", "entity " + id + " " + effect, self);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, getEyeHeight(), 0);
    }

    /**
     * Every type gets the same 1.62, whereas Bukkit gives each entity its own eye height, lower
     * for a small mob and higher for a tall one.
     */
    public double getEyeHeight() {
        return 1.62;
    }

    public EntityEquipment getEquipment() {
        return new EntityEquipment() {
            private void set(String slot, ItemStack item) {
                equipment.put(slot, item);
                changed("entity " + id + " " + slot + "=" + item, self);
            }

            public void setHelmet(ItemStack item) {
                set("helmet", item);
            }

            public void setChestplate(ItemStack item) {
                set("chestplate", item);
            }

            public void setLeggings(ItemStack item) {
                set("leggings", item);
            }

            public void setBoots(ItemStack item) {
                set("boots", item);
            }

            public void setItemInHand(ItemStack item) {
                set("hand", item);
            }
        };
    }

    public void setCanPickupItems(boolean pickup) {
        properties.put("canPickupItems", pickup);
        changed("entity " + id + " canPickupItems=" + pickup, self);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        potionEffects.removeIf(e -> e.getType() == effect.getType());
        potionEffects.add(effect);
        StandIn.get().record("potion", getName() + " " + effect, self);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (potionEffects.removeIf(e -> e.getType() == type)) {
            StandIn.get().record("potion", getName() + " lost " + type, self);
        }
    }

    /** Spawns the projectile at the eye and sends it along the look direction. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        // Unlike Bukkit, no shooter is set on the projectile, and the speed is a fixed 1.5 times
        // the look direction for every projectile type.
        T launched = projectile.cast(spawn(EntityType.fromClass(projectile), getEyeLocation()));
        launched.setVelocity(location.getDirection().multiply(1.5));
        return launched;
    }

    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        values.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void removeMetadata(String key, Plugin owner) {
        List<MetadataValue> values = metadata.get(key);
        if (values != null) {
            values.removeIf(v -> v.getOwningPlugin() == owner);
            if (values.isEmpty()) {
                metadata.remove(key);
            }
        }
    }

    public void sendMessage(String message) {
    }

    public String getName() {
        // Without a custom name this gives the enum constant, such as ZOMBIE, whereas Bukkit gives
        // the type's display name.
        return customName != null ? customName : type.name();
    }

    public boolean hasPermission(String permission) {
        // Bukkit checks a registered permission's default, so a permission that defaults to true
        // holds for an entity; here every check fails.
        return false;
    }

    public boolean isOp() {
        return false;
    }
}
