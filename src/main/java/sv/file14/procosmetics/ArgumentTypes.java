package sv.file14.procosmetics;

/**
 * Parses typed command arguments.
 */
public class ArgumentTypes {

    public interface ArgumentType {

        /**
         * The value the text names, or null when it names none.
         */
        Object parse(String text);
    }

    /**
     * The commands type one kind of argument: a treasure by its name.
     */
    public static ArgumentType forClass(Class<?> type) {
        return text -> Core.getInstance().getTreasureManager().getTreasure(text);
    }
}
