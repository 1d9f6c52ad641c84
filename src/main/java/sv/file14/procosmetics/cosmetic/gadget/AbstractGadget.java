/*
 * The constructor reads the hotbar slot from the gadgets settings and prepares this gadget's own
 * stack from the type's item, tagged with the gadget's key. onEquip places that stack in the slot
 * and schedules run(), and with it onUpdate, every tick; onUnequip empties the slot before the
 * subclass's cleanup. Each listener acts only for the owner. Interaction passes the item,
 * right-click, canUse and cooldown checks before recording the clicked block and calling
 * onInteract. Drops of the item are cancelled, and a teleport unequips the gadget when the
 * subclass asks for it.
 */
package sv.file14.procosmetics.cosmetic.gadget;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.NbtHandlerRegistry;
import sv.file14.procosmetics.cosmetic.AbstractCosmetic;
import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.IUpdatable;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemHelper;

/**
 * A gadget: its item sits in the gadget slot of the hotbar while it is equipped; a right click with
 * it uses the gadget, unless it cools down.
 */
public abstract class AbstractGadget extends AbstractCosmetic implements IUpdatable {

    /** The hotbar slot of the gadget item. */
    protected final int slot;
    private final ItemStack itemStack;
    /**
     * For example "cosmetics-gadget-bombman" for the bombman type; it is set on the item so the
     * item can be recognised by this tag.
     */
    private final String tag;
    /**
     * Null when the interaction was a right click in the air.
     */
    private Block lastClickedBlock;

    public AbstractGadget(Core core, User user, AbstractGadgetType type) {
        super(core, user, type, CosmeticCategoryType.GADGETS);
        this.slot = core.getConfigManager().getConfig("gadgets").getInt("gadgets.slot");
        this.itemStack = type.getItemBuilder().copy().toItemStack();
        this.tag = "cosmetics-gadget-" + type.getVariableName();
        // The gadget's item does not wear out, and carries the tag by which it is known.
        ItemHelper.hideUnbreakable(itemStack);
        NbtHandlerRegistry.setTagValue(itemStack, tag);
    }

    private boolean isGadgetItem(ItemStack item) {
        // Matches by tag or by similarity to this gadget's stack; null, as with an empty hand,
        // never matches.
        return item != null && (NbtHandlerRegistry.hasTagKey(item, tag) || item.isSimilar(itemStack));
    }

    protected abstract void onInteract();

    protected abstract void onGadgetUnequip();

    protected abstract boolean canUse();

    public abstract boolean unequipOnTeleport();

    @Override
    protected void onEquip() {
        // Replaces whatever the player had in that slot.
        player.getInventory().setItem(slot, itemStack);
        runTaskTimer(core, 0L, 1L);
    }

    @Override
    public void run() {
        onUpdate();
    }

    @Override
    protected void onUnequip() {
        player.getInventory().setItem(slot, null);
        onGadgetUnequip();
    }

    @EventHandler
    public void onGadgetInteract(PlayerInteractEvent event) {
        if (event.getPlayer() != player || !isGadgetItem(event.getItem())
                || (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
                || !canUse()) {
            return;
        }
        // Any remaining cooldown above 0 blocks use with a message, e.g. 3 gives "...again in 3
        // seconds."; at 0 the gadget is used.
        int coolDown = user.getCoolDown(cosmeticType);
        if (coolDown > 0) {
            player.sendMessage(ChatColor.RED + "You can use the " + cosmeticType.getName() + " gadget again in "
                    + coolDown + " seconds.");
            return;
        }
        // Stored before onInteract so the subclass can read the target through
        // getLastClickedBlock.
        lastClickedBlock = event.getClickedBlock();
        onInteract();
    }

    /** The gadget item stays in its slot. */
    @EventHandler
    public void onGadgetDrop(PlayerDropItemEvent event) {
        if (event.getPlayer() == player && isGadgetItem(event.getItemDrop().getItemStack())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onGadgetTeleport(PlayerTeleportEvent event) {
        if (event.getPlayer() == player && unequipOnTeleport()) {
            user.unequipCosmetic(CosmeticCategoryType.GADGETS, false);
        }
    }

    public Block getLastClickedBlock() {
        return lastClickedBlock;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
