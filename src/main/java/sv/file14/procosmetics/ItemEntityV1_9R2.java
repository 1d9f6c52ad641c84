/*
 * Makes a dropped item visible to selected players by sending packets for a server-side item
 * entity created from a Bukkit item stack and an initial motion. The constructor builds the
 * entity, keeps it in the inherited entity field and in item, and assigns the motion directly to
 * its fields. spawnAll and despawnAll loop over the inherited viewers UUIDs, while spawnFor and
 * despawnFor deal with one player. despawnAll and the task scheduled by removeLater both finish
 * with the inherited cancel.
 */
package sv.file14.procosmetics;

import java.util.UUID;

import net.minecraft.server.v1_9_R2.EntityItem;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_9_R2.PacketPlayOutSpawnEntity;
import net.minecraft.server.v1_9_R2.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.CosmeticEntity;

/**
 * @see sv.file14.procosmetics.nms.CosmeticEntity
 */
public class ItemEntityV1_9R2 extends CosmeticEntity {

	private final EntityItem item;
	
	public ItemEntityV1_9R2(Location location, ItemStack stack, double motX, double motY, double motZ) {
		// The stack is converted to the server item type, and the entity is placed at the
		// location's coordinates in the location's world.
		entity = new EntityItem(((CraftWorld)location.getWorld()).getHandle(), location.getX(), location.getY(), location.getZ(), CraftItemStack.asNMSCopy(stack));;
        item = (EntityItem)entity;
		this.location = location;
		// Set before packets are built, because the velocity packet reads the entity's motion when
		// it is constructed.
		item.motX = motX;
		item.motY = motY;
		item.motZ = motZ;
	}

	@Override
	public void spawnAll() {
        // Built once and reused for every viewer. The spawn packet also receives the int 2, and it
        // is sent before metadata and velocity so the client knows the entity id first.
        PacketPlayOutSpawnEntity spawn = new PacketPlayOutSpawnEntity(item, 2);
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true);
        PacketPlayOutEntityVelocity velocity = new PacketPlayOutEntityVelocity(item);
        
        for (UUID uuid : viewers) {
        	Player player = plugin.getServer().getPlayer(uuid);
        	// A null player means the UUID is not online. That player is skipped this time, but
        	// the UUID stays in viewers.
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
		// Sends the three packets to just this player, regardless of viewers and without a null
		// check.
		PlayerConnection playerConnection = ((CraftPlayer)player).getHandle().playerConnection;
		playerConnection.sendPacket(new PacketPlayOutSpawnEntity(item, 2));
		playerConnection.sendPacket(new PacketPlayOutEntityMetadata(item.getId(), item.getDataWatcher(), true));
		playerConnection.sendPacket(new PacketPlayOutEntityVelocity(item));
	}

	@Override
	public void despawnAll() {
		// One destroy packet, naming only the entity id, is sent to each online viewer.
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
		// Seconds become ticks at 20 per second, with the cast truncating: 3.0 gives 60 ticks, and
		// 0.02 gives 0.4, which becomes 0.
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
