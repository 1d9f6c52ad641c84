package sv.file14.procosmetics;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;

/**
 * Looks up server classes and methods by name; gives null where there is none.
 */
public class ReflectionHelper {

    /**
     * A packet class from the 1.17 packages, by its simple name.
     */
    public static Class forName(String name) {
        return find("net.minecraft.network.protocol.game." + name);
    }

    /**
     * A class from the server's versioned package, by its simple name.
     */
    public static Class loadByName(String name) {
        String craftPackage = Bukkit.getWorlds().get(0).getClass().getPackage().getName();
        return find("net.minecraft.server." + craftPackage.substring(craftPackage.lastIndexOf('.') + 1) + "." + name);
    }

    private static Class find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Method getMethod(Class type, String name, Class[] parameters) {
        try {
            Method method = type.getMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
