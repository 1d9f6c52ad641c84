package sv.file14.procosmetics;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Lets the user open a menu again, some time after one closed.
 */
public class MenuReopenTask extends BukkitRunnable {

    private final Abstract3DMenu menu;

    public MenuReopenTask(Abstract3DMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.user.setCanOpen(true);
    }
}
