// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.type.Slab;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The one world: blocks are a map of positions to material (air unless set) with their data (legacy byte, or
 * block data from 1.13), plus its entities.
 */
public class SWorld implements World {
    private final String name;
    final Map<String, Material> blocks = new HashMap<>();
    final Map<String, Byte> legacyData = new HashMap<>();
    final Map<String, Data> blockData = new HashMap<>();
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
            // Only the entity's location point is tested against the box, unlike the server, which
            // tests each entity's bounding box, so an entity whose location lies just outside the
            // box is left out here.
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

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        // The data byte is ignored: the falling block gets only the material, unlike the server,
        // which uses that data for the spawned block.
        return (FallingBlock) SEntity.spawn(EntityType.FALLING_BLOCK, location, "material", material);
    }

    public Item dropItem(Location location, ItemStack item) {
        return (Item) SEntity.spawn(EntityType.DROPPED_ITEM, location, "itemStack", item.clone());
    }

    public void playEffect(Location location, Effect effect, int data) {
        StandIn.get().record("effect", effect + " at " + location + " data " + data, this);
    }

    public void strikeLightningEffect(Location location) {
        StandIn.get().record("effect", "LIGHTNING at " + location, this);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        StandIn.get().record("sound", sound + " at " + location + " volume " + volume + " pitch " + pitch, this);
    }

    public Spigot spigot() {
        return (location, effect, id, data, offsetX, offsetY, offsetZ, speed, count, radius) -> StandIn.get().record(
                "particle", effect + " at " + location + " x" + count + " offset " + offsetX + "," + offsetY + ","
                        + offsetZ + " extra " + speed + (id == 0 ? "" : " data " + id + ":" + data), this);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra, T data) {
        StandIn.get().record("particle", particle + " at " + location + " x" + count + " offset " + offsetX + ","
                + offsetY + "," + offsetZ + " extra " + extra + (data == null ? "" : " data " + data), this);
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }

    public static BlockData blockData(Material material) {
        return Data.of(material);
    }

    /** Block data of a block without facing or slab half. */
    static class Data implements BlockData, Cloneable {
        final Material material;

        Data(Material material) {
            this.material = material;
        }

        static Data of(Material material) {
            // Only these three materials get data with a facing, so block data of other blocks
            // that face a direction on the server (a furnace, for example) fails a cast to
            // Directional here.
            if (material == Material.CHEST || material == Material.ENDER_CHEST || material == Material.LADDER) {
                return new Facing(material);
            }
            return material.name().contains("SLAB") ? new Half(material) : new Data(material);
        }

        public Material getMaterial() {
            return material;
        }

        Data copy() {
            try {
                return (Data) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String toString() {
            return material.name();
        }
    }

    static final class Facing extends Data implements Directional {
        private BlockFace facing = BlockFace.NORTH;

        Facing(Material material) {
            super(material);
        }

        public BlockFace getFacing() {
            return facing;
        }

        public void setFacing(BlockFace facing) {
            this.facing = facing;
        }

        @Override
        public String toString() {
            return material + "[facing=" + facing + "]";
        }
    }

    static final class Half extends Data implements Slab {
        private Slab.Type type = Slab.Type.BOTTOM;

        Half(Material material) {
            super(material);
        }

        public void setType(Slab.Type type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return material + "[type=" + type + "]";
        }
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
            put(type);
            StandIn.get().record("block", key() + " " + type, this);
        }

        private void put(Material type) {
            world.legacyData.remove(key());
            world.blockData.remove(key());
            if (type == Material.AIR) {
                world.blocks.remove(key());
            } else {
                world.blocks.put(key(), type);
            }
        }

        public byte getData() {
            return world.legacyData.getOrDefault(key(), (byte) 0);
        }

        public void setData(byte data) {
            // Only the byte is stored; the block's type and any block data stay as they were.
            world.legacyData.put(key(), data);
            StandIn.get().record("block", key() + " " + getType() + " data=" + data, this);
        }

        /** A copy of the block's data; changes take effect through setBlockData. */
        public BlockData getBlockData() {
            Data data = world.blockData.get(key());
            return data != null ? data.copy() : Data.of(getType());
        }

        public void setBlockData(BlockData data) {
            put(data.getMaterial());
            world.blockData.put(key(), ((Data) data).copy());
            StandIn.get().record("block", key() + " " + data, this);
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
