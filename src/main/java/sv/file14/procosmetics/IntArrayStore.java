/*
 * Keeps one shared static int array, which gets five zeroed slots when the class loads; the setter
 * replaces it outright.
 */
package sv.file14.procosmetics;

public class IntArrayStore {

    private static int[] data;
    public static void setData(int[] data) {
        IntArrayStore.data = data;
    }

    public static int[] getData() {
        return data;
    }
    static {
        if(getData() == null) {
            setData(new int[05]);
        }
    }
}
