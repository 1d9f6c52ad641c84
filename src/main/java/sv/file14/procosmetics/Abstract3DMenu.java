/*
 * Shows a paged menu as entities arranged around a player, with five items per page plus back and
 * next buttons. Each menu is also a repeating task that the constructor starts at once and runs
 * every 60 ticks. Its run closes the menu when the player changes world or walks 6 or more blocks
 * away. open either takes over the previous menu's location and slot list or builds seven new
 * slots, then calls populate and refresh. Switching menus shares one slot list, so entities stay
 * spawned and only their items change.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public abstract class Abstract3DMenu extends BukkitRunnable {
    
    protected final Core core;
    protected final User user;
    protected final List<MenuItem> items;
    /**
     * Seven slots in the order createSlots builds them; open hands this same list object to the
     * next menu.
     */
    protected List<MenuSlot> slots;
    protected Location location;
    protected String title;
    /**
     * Zero-based page; page p shows items 5p to 5p+4.
     */
    private int page;
    
    public Abstract3DMenu(Core core, User user) {
        this.core = core;
        this.user = user;
        this.slots = new ArrayList<>();
        this.items = new ArrayList<>();
        runTaskTimer(core, 0L, 60L);
    }
    
    public abstract void populate();
    
    public void addItem(MenuItem item) {
        items.add(item);
    }
    
    public void open() {
        // Opening MainMenu while the main menu is open only closes it. Other menus take over the
        // open menu's location, slots and place, so entities are re-equipped, not respawned.
        Abstract3DMenu oldMenu = user.getAbstract3DMenu();
        boolean hasOldMenu = false;
        if (oldMenu != null) {
            if (getClass().equals(MainMenu.class) && oldMenu.getClass().equals(MainMenu.class)) {
                oldMenu.close();
                // The constructor already started this menu's timer, and the menu is never shown,
                // so the timer is stopped here.
                cancel();
                return;
            }
            // The old menu is only cancelled, not closed, because close would despawn and clear
            // the slot list that this menu takes over.
            oldMenu.cancel();
            location = oldMenu.getLocation();
            slots = oldMenu.getSlots();
            hasOldMenu = true;
        } else {
            createSlots();
        }
        user.setAbstract3DMenu(this);
        populate();
        refresh(hasOldMenu);
    }
    
    // Slots 0-4 show items in an arc in front of the player; slots 5 and 6 hold the navigation buttons.
    private void createSlots() {
        location = user.getPlayer().getLocation();
        location.setPitch(0.0f);
        Location center = location.toVector().add(location.getDirection().multiply(0.5d)).toLocation(location.getWorld(), location.getYaw(), 0.0f);
        center.setY(location.getY() + 0.8d);
        double x = center.getX() + 2.0d;
        double extraY = 0.0d;
        double z = center.getZ();
        // Yaw is converted to radians and negated for the Y-axis rotation; a yaw of 90 gives -π/2.
        double yaw = ((-center.getYaw()) * Math.PI) / 180.0d;
        // Before rotation, the x,z offsets from center are (2,0), (1.5,1.5), (0,2.3), (-1.5,1.5)
        // and (-2,0) for the items, each 0.2 above center, and (0.4,1.4) and (-0.4,1.4) for the
        // buttons, 0.3 below center.
        for (int i = 0; i < 7; i++) {
            if (i == 1) {
                x -= 0.5d;
                z += 1.5d;
            }
            if (i == 2) {
                x -= 1.5d;
                z += 0.8d;
            }
            if (i == 3) {
                x -= 1.5d;
                z -= 0.8d;
            }
            if (i == 4) {
                x -= 0.5d;
                z -= 1.5d;
            }
            if (i == 5) {
                x = center.getX() + 0.4d;
                z = center.getZ() + 1.4d;
                extraY = 0.5d;
            }
            if (i == 6) x -= 0.8d;
            Location slotLoc = center.clone().add(RandomUtil.rotateAroundAxisY(new Vector(x, location.getY() + 1.0d - extraY, z).subtract(center.toVector()), yaw));
            // Each slot faces back toward where the player stood.
            slotLoc.setDirection(location.toVector().subtract(slotLoc.toVector()).normalize());
            slots.add(new MenuSlot(new PreviewEntities(slotLoc)));
        }
    }
    
    private void refresh(boolean hasOldMenu) {
        // After close the slot list is empty, so a page change triggered later does nothing.
        if (slots.isEmpty()) return;
        Location center = location.toVector().add(location.getDirection().multiply(0.5d)).toLocation(location.getWorld(), location.getYaw(), 0.0f);
        center.setY(location.getY() + 0.8d);
        int size = items.size();
        Player player = user.getPlayer();
        for (int i = 0; i < 5; i++) {
            // For example, on page 2 slot 3 shows item 13.
            int itemIndex = (page * 5) + i;
            MenuSlot menuSlot = slots.get(i);
            // Slots past the last item show nothing and do nothing.
            if (itemIndex >= size) {
                menuSlot.setItem(null);
                menuSlot.getEntities().despawn(player);
                continue;
            }
            MenuItem item = items.get(itemIndex);
            menuSlot.setItem(item);
            ItemStack itemStack = item.getItemStack();
            // Shown slots already have entities, so only the helmet changes.
            if (menuSlot.getEntities().isSpawned()) {
                menuSlot.getEntities().equipHelmet(itemStack);
            } else {
                menuSlot.getEntities().spawn(player, itemStack, false);
            }
        }
        MenuSlot pageSlot = slots.get(5);
        // On page 0, a category menu opens a fresh MainMenu, which takes over these slots; a
        // MainMenu closes itself instead.
        pageSlot.setItem(new MenuItem(clicked -> {
            if (page != 0) {
                previousPage();
            } else if (getClass().equals(MainMenu.class)) {
                close();
            } else {
                new MainMenu(core, user).open();
            }
        }));
        // A menu opened over another reuses that menu's already spawned slot 5 entities and only
        // replaces the click action.
        if (!hasOldMenu) pageSlot.getEntities().spawn(player, CosmeticItems.BACK_BUTTON.toItemStack(), true);
        pageSlot = slots.get(6);
        // A next button appears only if items remain past this page: with 12 items, page 1 checks
        // 12 > 10 and shows it, while page 2 checks 12 > 15 and fails.
        if (size > (page + 1) * 5) {
            pageSlot.setItem(new MenuItem(clicked -> nextPage()));
            if (!pageSlot.getEntities().isSpawned()) pageSlot.getEntities().spawn(player, CosmeticItems.NEXT_BUTTON.toItemStack(), true);
        } else {
            // On the last page, a slot 6 entity spawned earlier stays and now wraps to page 0;
            // with a single page the slot has an action but no entity.
            pageSlot.setItem(new MenuItem(clicked -> firstPage()));
        }
    }
    
    private void clearSlots() {
        Player player = user.getPlayer();
        for (MenuSlot slot : slots) {
            slot.getEntities().despawn(player);
        }
        slots.clear();
    }
    
    private void previousPage() {
        page--;
        refresh(true);
    }
    
    private void nextPage() {
        page++;
        refresh(true);
    }
    
    private void firstPage() {
        page = 0;
        refresh(true);
    }
    
    public void close() {
        PreviewEntities entities;
        for (MenuSlot menuSlot : slots) {
            entities = menuSlot.getEntities();
            // A cloud particle marks each slot before its entities are removed.
            if (entities != null) Particles.display(ParticleType.CLOUD, menuSlot.getEntities().getLocation());
        }
        clearSlots();
        // Opening is blocked, and MenuReopenTask is scheduled 30 ticks later with this menu.
        user.setCanOpen(false);
        user.setAbstract3DMenu(null);
        cancel();
        new MenuReopenTask(this).runTaskLater(core, 30L);
    }
    
    @Override
    public void run() {
        if (user == null) return;
        Player player = user.getPlayer();
        // location is null until open sets it, so the timer started in the constructor does
        // nothing before then.
        if (player == null || !player.isOnline() || location == null) return;
        // Worlds are compared first because Bukkit's Location.distance throws when the two
        // locations are in different worlds.
        if ((location.getWorld() != player.getWorld()) || player.getLocation().distance(location) >= 6) {
            close();
        }
    }
    
    public Location getLocation() {
        return location;
    }
    
    public List<MenuItem> getItems() {
        return items;
    }
    
    public List<MenuSlot> getSlots() {
        return slots;
    }
    
}
