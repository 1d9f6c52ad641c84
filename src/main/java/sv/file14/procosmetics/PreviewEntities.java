/*
 * Groups the three NMS entities that make up one menu slot at a fixed location: an armor stand
 * wearing the item, a second armor stand showing the item's display name, and an invisible size-2
 * slime. The constructor creates them once; after that they are spawned, re-equipped and despawned
 * as the menu pages. The spawned flag tells refresh which of those is needed.
 */
package sv.file14.procosmetics;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.nms.NMSEntityFactory;

public class PreviewEntities {
    
    private final AbstractNMSEntity itemEntity;
    private final AbstractNMSEntity nameEntity;
    private final AbstractNMSEntity slime;
    private final Location location;
    private boolean spawned;
    
    public PreviewEntities(Location location) {
        this.location = location;
        World world = location.getWorld();
        NMSEntityFactory factory = Core.getInstance().getNMSEntityFactory();
        itemEntity = factory.createArmorStand(world, false, true, true, false);
        nameEntity = factory.createArmorStand(world, false, true, true, false);
        slime = factory.createEntity(world, EntityType.SLIME, true);
        slime.setSlimeSize(2);
        slime.setInvisible();
    }
    
    /**
     * The item stand sits 0.65 below the slot and the name stand 0.7 below. The slime drops 0.4
     * only when navigationButton is true, which refresh passes for the navigation buttons.
     */
    public void spawn(Player player, ItemStack itemStack, boolean navigationButton) {
        itemEntity.spawn(location.clone().subtract(0.0d, 0.65d, 0.0d), player, itemStack);
        // The name stand and the slime get the player as a viewer before spawning; the item stand
        // receives the player in its spawn call.
        nameEntity.addViewer(player);
        nameEntity.setCustomName(itemStack.getItemMeta().getDisplayName());
        nameEntity.spawn(location.clone().subtract(0.0d, 0.7d, 0.0d));
        slime.addViewer(player);
        slime.spawn(navigationButton ? location.clone().subtract(0.0d, 0.4d, 0.0d) : location);
        spawned = true;
    }
    
    /**
     * Updates an already spawned slot in place, pushing the new helmet and name with
     * sendEntityEquipment and sendMetadataPacket instead of respawning.
     */
    public void equipHelmet(ItemStack itemStack) {
        itemEntity.setHelmet(itemStack);
        itemEntity.sendEntityEquipment();
        nameEntity.setCustomName(itemStack.getItemMeta().getDisplayName());
        nameEntity.sendMetadataPacket();
    }
    
    public void despawn(Player player) {
        itemEntity.despawn();
        nameEntity.despawn();
        slime.despawn();
        // Cleared so the next refresh spawns this slot again instead of only re-equipping it.
        spawned = false;
    }

    public boolean isSpawned() {
        return spawned;
    }
    
    public AbstractNMSEntity getItemEntity() {
        return itemEntity;
    }
    
    public AbstractNMSEntity getNameEntity() {
        return nameEntity;
    }
    
    public AbstractNMSEntity getSlimeEntity() {
        return slime;
    }
    
    public Location getLocation() {
        return location;
    }
    
}
