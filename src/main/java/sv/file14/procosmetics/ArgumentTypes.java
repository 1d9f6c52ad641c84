package sv.file14.procosmetics;

import sv.file14.procosmetics.treasure.Treasure;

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

    public static ArgumentType forClass(Class<?> type) {
        if (type == Integer.class) {
            return text -> {
                try {
                    return Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return null;
                }
            };
        }
        if (type == Treasure.class) {
            return text -> Core.getInstance().getTreasureManager().getTreasure(text);
        }
        return text -> text;
    }
}
