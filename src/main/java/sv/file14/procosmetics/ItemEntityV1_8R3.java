/*
 * Lets selected players see a dropped item by sending them packets for a server-side item entity
 * built from a Bukkit item stack and an initial motion. The constructor makes the entity, stores
 * it in the inherited entity field and in item, and writes the motion straight into the entity's
 * motion fields. spawnAll and despawnAll iterate the inherited viewers UUIDs, while spawnFor and
 * despawnFor target one player. despawnAll and the task queued by removeLater both end by calling
 * the inherited cancel.
 */
package sv.file14.procosmetics;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.CosmeticEntity;

/**
 * @see sv.file14.procosmetics.nms.CosmeticEntity
 */
public class ItemEntityV1_8R3 extends CosmeticEntity {

	private final EntityItem item;
	
	public ItemEntityV1_8R3(Location location, ItemStack stack, double motX, double motY, double motZ) {
		// The Bukkit stack is converted to the server item type, and the entity is placed at the
		// location's coordinates in that world.
		entity = new EntityItem(((CraftWorld)location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ(), CraftItemStack.asNMSCopy(stack));;
        item = (EntityItem)entity;
		this.location = location;
		// Motion is written directly to the three fields before any packet exists, so the velocity
		// packet built from the entity carries it.
		item.motX = motX;
		item.motY = motY;
		item.motZ = motZ;
	}

	@Override
	public void spawnAll() {
        // The spawn packet takes an extra int argument, 2, next to the entity. All three packets
        // are built once and sent in this order to each viewer, with spawn first so the later two
        // refer to a known entity id.
        PacketPlayOutSpawnEntity spawn = new PacketPlayOutSpawnEntity(item, 2);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true);
        PacketPlayOutEntityVelocity velocity = new PacketPlayOutEntityVelocity(item);
        
        for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	// Viewers who are offline resolve to null and are skipped, and they are not removed
        	// from viewers.
        	if (player != null) {
	            PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().playerConnection;
	            playerConnection.sendPacket(spawn);
	            playerConnection.sendPacket(metadata);
	            playerConnection.sendPacket(velocity);
            }
        }
	}

	@Override
	public void spawnFor(Player player) {
		// Sends the same packet sequence to one player, whether or not that player is listed in
		// viewers.
		PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().playerConnection;
		playerConnection.sendPacket(new PacketPlayOutSpawnEntity(item, 2));
		playerConnection.sendPacket(new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true));
		playerConnection.sendPacket(new PacketPlayOutEntityVelocity(item));
	}

	@Override
	public void despawnAll() {
		// One destroy packet for the entity id is shared across all online viewers.
		PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(item.getId());
		for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	if (player != null) {
	            ((CraftPlayer)player).getHandle().playerConnection.sendPacket(destroy);
        	}
        }
		cancel();
	}

	@Override
	public void despawnFor(Player player) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(item.getId()));
	}

	@Override
	public void removeLater(double delay) {
		// Converts seconds to ticks at 20 per second, with the cast truncating: 0.5 gives 10
		// ticks, and 0.03 gives 0.6, which becomes 0.
		plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
			despawnAll();
			cancel();
		}, (long)(delay * 20D));
	}

    /**
     * Get the Bukkit entity version
     * @return the Bukkit version of the entity
     */
    @Override
    public Entity getEntity() {
        return item.getBukkitEntity();
    }

}
