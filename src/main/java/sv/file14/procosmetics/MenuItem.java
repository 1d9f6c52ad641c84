package sv.file14.procosmetics;

import org.bukkit.inventory.ItemStack;

/**
 * What a 3D menu slot shows, and what a click on it does.
 */
public class MenuItem {

    private final ItemStack itemStack;
    private final ClickAction clickAction;

    public MenuItem(ClickAction clickAction) {
        this(null, clickAction);
    }

    public MenuItem(ItemStack itemStack, ClickAction clickAction) {
        this.itemStack = itemStack;
        this.clickAction = clickAction;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }
}
