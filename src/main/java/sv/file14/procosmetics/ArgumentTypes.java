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
        return text -> text;
    }
}
