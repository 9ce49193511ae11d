package C1;

/** String helper of the gift catalogs: appends two parts to the builder and returns the text. */
public final class a_2 {
    private a_2() {
    }

    public static String q(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
