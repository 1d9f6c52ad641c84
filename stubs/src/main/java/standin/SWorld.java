// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/** The one world: blocks are a map of positions to material (air unless set), plus its entities. */
public class SWorld implements World {
    private final String name;
    final Map<String, Material> blocks = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public SWorld(String name) {
        this.name = name;
    }

    void add(Entity entity) {
        entities.put(entity.getEntityId(), entity);
    }

    void remove(Entity entity) {
        entities.remove(entity.getEntityId());
    }

    public Entity entity(int id) {
        return entities.get(id);
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new SBlock(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity instanceof Player) {
                list.add((Player) entity);
            }
        }
        return list;
    }

    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entities.values()) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                list.add(entity);
            }
        }
        return list;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return SEntity.spawn(type, location);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        return clazz.cast(SEntity.spawn(EntityType.fromClass(clazz), location));
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }

    static final class SBlock implements Block {
        private final SWorld world;
        private final int x;
        private final int y;
        private final int z;

        SBlock(SWorld world, int x, int y, int z) {
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        private String key() {
            return x + "," + y + "," + z;
        }

        public Material getType() {
            return world.blocks.getOrDefault(key(), Material.AIR);
        }

        public void setType(Material type) {
            if (type == Material.AIR) {
                world.blocks.remove(key());
            } else {
                world.blocks.put(key(), type);
            }
            StandIn.get().record("block", key() + " " + type, this);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        public World getWorld() {
            return world;
        }

        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        public Block getRelative(int modX, int modY, int modZ) {
            return world.getBlockAt(x + modX, y + modY, z + modZ);
        }

        public Block getRelative(BlockFace face) {
            return getRelative(face.getModX(), face.getModY(), face.getModZ());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SBlock && ((SBlock) o).world == world && ((SBlock) o).key().equals(key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }

        @Override
        public String toString() {
            return "block " + key() + " " + getType();
        }
    }
}
