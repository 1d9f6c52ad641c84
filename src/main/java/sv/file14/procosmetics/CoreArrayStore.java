/*
 * Keeps one shared static Core array, which gets four empty slots when the class loads; the setter
 * replaces it outright.
 */
package sv.file14.procosmetics;

public class CoreArrayStore {

    private static Core[] cores;
    public static void setCores(Core[] score) {
        cores = score;
    }

    public static Core[] getCores() {
        return cores;
    }
    static {
        if(getCores() == null) {
            setCores(new Core[4]);
        }
    }
}
