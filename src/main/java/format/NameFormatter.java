package format;

/**
 * String helpers of the app's toString methods.
 */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String finish(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String formatName(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
