/*
 * Sends packets so that a chosen set of players sees a server-side item entity made from a Bukkit
 * item stack with a starting motion. The constructor creates the entity, keeps it in the inherited
 * entity field and in item, and sets its motion. spawnAll and despawnAll loop over the inherited
 * viewers UUIDs, while spawnFor and despawnFor address a single player. Each player's connection
 * is read from the b field of the player handle. despawnAll and the delayed task from removeLater
 * both finish with the inherited cancel.
 */
package sv.file14.procosmetics;

import java.util.UUID;

import net.minecraft.network.protocol.game.PacketPlayOutEntityDestroy;
import net.minecraft.network.protocol.game.PacketPlayOutEntityMetadata;
import net.minecraft.network.protocol.game.PacketPlayOutEntityVelocity;
import net.minecraft.network.protocol.game.PacketPlayOutSpawnEntity;
import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.item.EntityItem;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.CosmeticEntity;

/**
 * @see sv.file14.procosmetics.nms.CosmeticEntity
 */
public class ItemEntityV1_17R1 extends CosmeticEntity {

	private final EntityItem item;
	
	public ItemEntityV1_17R1(Location location, ItemStack stack, double motX, double motY, double motZ) {
		// The stack is converted to the server item type, and the entity is positioned at the
		// location's coordinates in its world.
		entity = new EntityItem(((CraftWorld)location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ(), CraftItemStack.asNMSCopy(stack));;
        item = (EntityItem)entity;
		this.location = location;
		// Done before any packet is built, because the velocity packet takes its values from the
		// entity.
		item.setMot(motX, motY, motZ);
	}

	@Override
	public void spawnAll() {
        // The packets are built once for all viewers. Spawn is sent before metadata and velocity
        // so the client already knows the entity id they name.
        PacketPlayOutSpawnEntity spawn = new PacketPlayOutSpawnEntity(item);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true);
        PacketPlayOutEntityVelocity velocity = new PacketPlayOutEntityVelocity(item);
        
        for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	// Offline players resolve to null and get nothing, but their UUIDs remain in viewers.
        	if (player != null) {
	            PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().b;
	            playerConnection.sendPacket(spawn);
	            playerConnection.sendPacket(metadata);
	            playerConnection.sendPacket(velocity);
            }
        }
	}

	@Override
	public void spawnFor(Player player) {
		// Sends the three packets to one player regardless of viewers, and does not check for
		// null.
		PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().b;
		playerConnection.sendPacket(new PacketPlayOutSpawnEntity(item));
		playerConnection.sendPacket(new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true));
		playerConnection.sendPacket(new PacketPlayOutEntityVelocity(item));
	}

	@Override
	public void despawnAll() {
		// A single destroy packet for this entity id goes to each online viewer.
		PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(item.getId());
		for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	if (player != null) {
	            ((CraftPlayer)player).getHandle().b.sendPacket(destroy);
        	}
        }
		cancel();
	}

	@Override
	public void despawnFor(Player player) {
		((CraftPlayer)player).getHandle().b.sendPacket(new PacketPlayOutEntityDestroy(item.getId()));
	}

	@Override
	public void removeLater(double delay) {
		// Converts seconds to ticks at 20 per second, truncating: a delay of 2.25 gives 45 ticks,
		// and 0.01 gives 0 ticks.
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
