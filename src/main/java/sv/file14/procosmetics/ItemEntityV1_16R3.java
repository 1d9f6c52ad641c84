/*
 * Shows a dropped item to a chosen set of players by sending packets for a server-side item entity
 * built from a Bukkit item stack and a starting motion. The constructor builds the entity and
 * stores it both in the inherited entity field and in item, and every other method reads item.
 * spawnAll and despawnAll walk the inherited viewers set of player UUIDs, while spawnFor and
 * despawnFor target one given player. despawnAll and the task that removeLater schedules both end
 * by calling the inherited cancel.
 */
package sv.file14.procosmetics;

import java.util.UUID;

import net.minecraft.server.v1_16_R3.EntityItem;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_16_R3.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_16_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.CosmeticEntity;

/**
 * @see sv.file14.procosmetics.nms.CosmeticEntity
 */
public class ItemEntityV1_16R3 extends CosmeticEntity {

	private final EntityItem item;
	
	public ItemEntityV1_16R3(Location location, ItemStack stack, double motX, double motY, double motZ) {
		// The Bukkit stack is converted to the server item type, and the entity is placed at the
		// location's coordinates in that location's world.
		entity = new EntityItem(((CraftWorld)location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ(), CraftItemStack.asNMSCopy(stack));;
        item = (EntityItem)entity;
		this.location = location;
		// Motion is set before any packet is built, so the velocity packet read from the entity
		// carries these values.
		item.setMot(motX, motY, motZ);
	}

	@Override
	public void spawnAll() {
        // The three packets are built once and reused for every viewer. Spawn goes first so the
        // client knows the entity id that the metadata and velocity packets refer to.
        PacketPlayOutSpawnEntity spawn = new PacketPlayOutSpawnEntity(item);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true);
        PacketPlayOutEntityVelocity velocity = new PacketPlayOutEntityVelocity(item);
        
        for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	// A UUID whose player is not online gives null and is skipped, but it stays in
        	// viewers.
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
		// Sends the same three packets in the same order to one player, whether or not that player
		// is in viewers.
		PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().playerConnection;
		playerConnection.sendPacket(new PacketPlayOutSpawnEntity(item));
		playerConnection.sendPacket(new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true));
		playerConnection.sendPacket(new PacketPlayOutEntityVelocity(item));
	}

	@Override
	public void despawnAll() {
		// One destroy packet, keyed only on the entity id, is shared by all online viewers.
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
		// The delay is in seconds and is turned into ticks at 20 per second, with the cast
		// truncating: 1.5 gives 30 ticks, and 0.04 gives 0.8, which becomes 0 ticks.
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
