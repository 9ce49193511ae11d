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
}
