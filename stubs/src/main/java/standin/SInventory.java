// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Entity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An inventory that holds items by slot; changes to a player's or an entity's inventory print a line. */
public class SInventory implements Inventory {
    private final InventoryType type;
    private final int size;
    /** The entity that owns it, or null for a block's inventory. */
    protected final Entity holder;
    private final Map<Integer, ItemStack> items = new TreeMap<>();

    public SInventory(InventoryType type, int size, Entity holder) {
        this.type = type;
        this.size = size;
        this.holder = holder;
    }

    public InventoryType getType() {
        return type;
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    public void setItem(int index, ItemStack item) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        if (item == null) {
            items.remove(index);
        } else {
            items.put(index, item);
        }
        if (holder != null) {
            StandIn.get().record("item", holder.getName() + " slot " + index + " = " + item, holder);
        }
    }

    public void clear() {
        items.clear();
        if (holder != null) {
            StandIn.get().record("item", holder.getName() + " inventory cleared", holder);
        }
    }

    /** A player's inventory: 36 slots plus armour, with the held hotbar slot. */
    public static final class Player extends SInventory implements PlayerInventory {
        public int heldSlot;

        public Player(Entity holder) {
            super(InventoryType.PLAYER, 41, holder);
        }

        public int getHeldItemSlot() {
            return heldSlot;
        }
    }

    /** A horse's inventory: slot 0 is the saddle. */
    public static final class Horse extends SInventory implements HorseInventory {
        public Horse(Entity holder) {
            super(InventoryType.CHEST, 2, holder);
        }

        public void setSaddle(ItemStack saddle) {
            setItem(0, saddle);
        }
    }
}
