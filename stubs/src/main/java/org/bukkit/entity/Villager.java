// Stand-in for the Bukkit server API, not the real server: only what the plug-in calls.
package org.bukkit.entity;

public interface Villager extends Ageable {
    void setProfession(Profession profession);

    void setAgeLock(boolean lock);

    enum Profession {
        FARMER, LIBRARIAN, BUTCHER
    }
}
